package app.ad

import android.content.Intent
import android.os.Looper
import app.ad.AdTestSupport.reset
import app.ad.AdTestSupport.unlockedNow
import app.ad.AdTestSupport.waitFor
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.anythink.core.api.ATAdInfo
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialOnLeaveTest {
    @Before fun start() {
        AdTestSupport.billingSettled()
        unlockedNow()
        // Both networks have an interstitial-style ad ready, each paying the placeholder eCPM.
        waitFor { AdManager.isInterstitialReady() && ads.AdManager.hasCachedAd("INTERSTITIAL") }
    }

    @After fun end() = reset()

    private fun deletedChats(showAd: Boolean) = Robolectric.buildActivity(
        WhatsDeleteActivity::class.java, Intent().putExtra("ACTIVITY_SHOW_AD", showAd)
    ).setup().get()

    @Test fun leavingTheScreenOpensTheFullScreenNativeAd() {
        val screen = deletedChats(true)
        screen.onBackPressed()
        // Equal TopOn eCPMs: the native ad is compared first and keeps the tie; AdMob tells no value.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(NativeFullActivity::class.java.name, next.component?.className)
        assertEquals("MainActivity", next.getStringExtra("sourceTo"))
        assertTrue(screen.isFinishing)
    }

    @Test fun theBetterPayingReadyAdWinsAndAdmobOnlyWhenTopOnHasNone() {
        val screen = deletedChats(false)
        AdManager.showAd(screen, "SHOW_NATIVE_INTERSTITIAL_AD", null)
        // The next TopOn native ad pays nothing, so it never wins again.
        ATAdInfo.placeholderEcpm = 0.0
        Robolectric.buildActivity(NativeFullActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        ThinkingAnalyticsSDK.calls.clear()

        AdManager.showAd(screen, "SHOW_NATIVE_INTERSTITIAL_AD", null)  // TopOn interstitial (1.0)
        AdManager.showAd(screen, "SHOW_NATIVE_INTERSTITIAL_AD", null)  // none ready on TopOn: AdMob
        assertNull(shadowOf(screen).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ThinkingAnalyticsSDK.calls.filter { it.name == "AD_Show_Interstitial" }
        assertEquals(listOf("TopOn", "Admob"), shown.map { it.properties?.optString("mediation") })
        assertEquals("whatsdeleted", shown[0].properties?.optString("source"))
    }
}
