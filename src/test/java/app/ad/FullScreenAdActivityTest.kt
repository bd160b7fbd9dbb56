package app.ad

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.ad.AdTestSupport.reset
import app.ad.AdTestSupport.waitFor
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.bean.adsbean.AdvanceNativeAd
import com.fenrolia.chat.ios.ad.bean.adsbean.IntAd
import com.fenrolia.chat.ios.ad.bean.adsbean.RewardAd
import com.fenrolia.chat.ios.ad.view.AdmobNativeFullActivity
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FullScreenAdActivityTest {
    @Before fun start() = AdTestSupport.billingSettled()

    @After fun end() {
        ShadowChoreographer.setPaused(false)
        reset()
    }

    /** Frames follow the test clock from here (not run ahead on idle), so the countdown can be watched. */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Checks the countdown on [close], then lets it run out, taps close and expects the screen closed. */
    private fun countsDownThenCloses(screen: android.app.Activity, close: TextView) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(close.text.toString(), close.text.matches(Regex("[1-6] s")))
        close.performClick()
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals("Close", close.text.toString())
        close.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test fun topOnFullScreenNativeShowsItsAdAndClosesAfterTheCountdown() {
        waitFor { AdManager.nativeAd?.checkAdStatus()?.isReady == true }
        val screen = open(NativeFullActivity::class.java, Intent().putExtra("sourceTo", "MainActivity"))
        assertEquals("Placeholder ad", screen.findViewById<TextView>(R.id.native_ad_title).text.toString())
        screen.onBackPressed()
        countsDownThenCloses(screen, screen.closeView!!)
    }

    @Test fun admobFullScreenNativeShowsItsAdAndClosesAfterTheCountdown() {
        val opener = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        ads.AdManager.loadAd("NATIVE_FULL")
        waitFor { ads.AdManager.hasCachedAd("NATIVE_FULL") }
        ads.AdManager.showAd(opener, "NATIVE_FULL", null)
        val intent = shadowOf(opener).nextStartedActivity
        assertEquals(AdmobNativeFullActivity::class.java.name, intent.component?.className)

        val screen = open(AdmobNativeFullActivity::class.java, intent)
        assertEquals("Placeholder ad", screen.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertFalse(ads.AdManager.hasCachedAd("NATIVE_FULL"))
        countsDownThenCloses(screen, screen.closeView!!)
    }

    @Test fun anAdThatHasNotLoadedIsNotAvailableAndOpensNoScreen() {
        val opener = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val unloaded = { listOf(IntAd(), RewardAd(), AdvanceNativeAd()).map { it.adIsAvailable() } }
        assertEquals(listOf(false, false, false), unloaded())
        AdvanceNativeAd().showAd(opener)
        assertNull(shadowOf(opener).nextStartedActivity)
        AdTestSupport.subscribe()
        assertEquals(listOf(false, false, false), unloaded())
    }
}
