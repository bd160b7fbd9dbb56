package app.ad

import android.content.Intent
import android.os.Looper
import app.ad.AdTestSupport.reset
import app.ad.AdTestSupport.unlockedNow
import app.ad.AdTestSupport.waitFor
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.rewarded.RewardedAd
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
        // Both networks have an interstitial-style ad ready: TopOn's pay 1.0, AdMob's 0.5 (500 micros an impression).
        waitFor { AdManager.isInterstitialReady() && ads.AdManager.hasCachedAd("INTERSTITIAL") }
    }

    @After fun end() = reset()

    private fun deletedChats(showAd: Boolean) = Robolectric.buildActivity(
        WhatsDeleteActivity::class.java, Intent().putExtra("ACTIVITY_SHOW_AD", showAd)
    ).setup().get()

    @Test fun leavingTheScreenOpensTheFullScreenNativeAd() {
        val screen = deletedChats(true)
        screen.onBackPressed()
        // Equal TopOn eCPMs: the native ad is compared first and keeps the tie; AdMob pays less.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(NativeFullActivity::class.java.name, next.component?.className)
        assertEquals("MainActivity", next.getStringExtra("sourceTo"))
        assertTrue(screen.isFinishing)
    }

    @Test fun theBetterPayingReadyAdWins() {
        val screen = deletedChats(false)
        AdManager.showAd(screen, "SHOW_NATIVE_INTERSTITIAL_AD", null)
        // TopOn's next ads pay 0.2, below AdMob's 0.5.
        ATAdInfo.placeholderEcpm = 0.2
        Robolectric.buildActivity(NativeFullActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        ThinkingAnalyticsSDK.calls.clear()

        AdManager.showAd(screen, "SHOW_NATIVE_INTERSTITIAL_AD", null)  // TopOn interstitial (1.0 over 0.5)
        idle()  // TopOn's interstitial reloads (0.2)
        AdManager.showAd(screen, "SHOW_NATIVE_INTERSTITIAL_AD", null)  // AdMob (0.5 over 0.2)
        assertNull(shadowOf(screen).nextStartedActivity)
        idle()

        AdManager.loadRewardVideoAd(null)
        idle()
        // AdMob's next ads pay 0.1, below TopOn's 0.2.
        ResponseInfo.placeholderValueMicros = 100
        AdManager.showAd(screen, "SHOW_REWARD_AD", null)  // AdMob (0.5 over 0.2); its next reward ad loads
        idle()
        RewardedAd.closeWithoutReward()
        AdManager.showAd(screen, "SHOW_REWARD_AD", null)  // TopOn (0.2 over 0.1)
        idle()
        ATRewardVideoAd.closeWithoutReward()

        val mediation = { event: String ->
            ThinkingAnalyticsSDK.calls.filter { it.name == event }.map { it.properties?.optString("mediation") } }
        assertEquals(listOf("TopOn", "Admob"), mediation("AD_Show_Interstitial"))
        assertEquals(listOf("Admob", "TopOn"), mediation("AD_Show_Reward"))
        assertEquals("whatsdeleted", ThinkingAnalyticsSDK.calls.first { it.name == "AD_Show_Interstitial" }.properties?.optString("source"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
