package app.ad

import app.ad.AdTestSupport.reset
import app.ad.AdTestSupport.waitFor
import app.activity.ActivityStack
import app.analytics.Prefs
import app.popup.RewardFragment
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.rewarded.RewardedAd
import com.fenrolia.chat.ios.view.activity.BuyActivity
import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RewardUnlockTest {
    @Before fun start() {
        AdTestSupport.billingSettled()
        // As after a start, no reward ad is loaded yet (the ad statics outlive a Robolectric test).
        AdManager::class.java.getDeclaredField("rewardVideoAd").apply { isAccessible = true }.set(null, null)
        ads.AdManager.cacheAdsList.removeAll { it.adPlace == "REWARD" }
        ThinkingAnalyticsSDK.calls.clear()
    }
    @After fun end() = reset()

    /** Opens the locked deleted-messages screen and taps "watch ad" on its unlock dialog (the first tap). */
    private fun watchAdOnLockedScreen(): WhatsDeleteActivity {
        val screen = Robolectric.buildActivity(WhatsDeleteActivity::class.java).setup().get()
        val dialog = screen.unlockDialog!!
        assertTrue(dialog.isAdded)
        dialog.binding!!.confirmButton.performClick()
        // No reward ad is ready yet: RewardFragment waits for one; then the ad plays.
        dialog.childFragmentManager.executePendingTransactions()
        assertTrue(dialog.childFragmentManager.fragments.any { it is RewardFragment })
        waitFor { ActivityStack.rewardShowing }
        assertTrue(ActivityStack.rewardShowing)
        return screen
    }

    @Test fun rewardWatchedToTheEndUnlocksFor24Hours() {
        val before = System.currentTimeMillis()
        val screen = watchAdOnLockedScreen()
        assertFalse(Prefs.isUnlocked())
        ATRewardVideoAd.completeWatching()
        assertTrue(Prefs.get(false, "WHATSDELETE_UNLOCK"))
        assertTrue(Prefs.get(0L, "WHATSDELETE_UNLOCK_LAST_TIME") >= before)
        assertTrue(Prefs.isUnlocked())
        waitFor { !screen.unlockDialog!!.isAdded }
        assertFalse(screen.unlockDialog!!.isAdded)
        assertFalse(screen.isFinishing)
        assertEquals(1, AdTestSupport.tracked().count { it == "AD_Show_Reward" })
        // The AdMob reward ad the tap asked for logged its load time, in seconds since the load began.
        val loadTime = ShadowLog.getLogs().last { "loadTime = " in it.msg }.msg.substringAfter("loadTime = ").toLong()
        assertTrue("$loadTime", loadTime in 0..20)
    }

    @Test fun anAdmobRewardAdOfUnknownValuePlaysWhenTopOnHasNone() {
        ResponseInfo.placeholderValueMicros = -1
        ads.AdManager.loadAd("REWARD")
        waitFor { ads.AdManager.hasCachedAd("REWARD") }
        val screen = Robolectric.buildActivity(WhatsDeleteActivity::class.java).setup().get()
        screen.unlockDialog!!.binding!!.confirmButton.performClick()
        waitFor { "AD_Show_Reward" in AdTestSupport.tracked() }
        RewardedAd.completeWatching()
        assertTrue(Prefs.isUnlocked())
    }

    @Test fun closingTheAdEarlyUnlocksNothingAndBuyOpensThePlans() {
        val screen = watchAdOnLockedScreen()
        ATRewardVideoAd.closeWithoutReward()
        assertFalse(Prefs.get(false, "WHATSDELETE_UNLOCK"))
        assertFalse(Prefs.isUnlocked())

        val locked = Robolectric.buildActivity(WhatsDeleteActivity::class.java).setup().get()
        locked.unlockDialog!!.binding!!.cancelView.performClick()
        val buy = shadowOf(locked).nextStartedActivityForResult.intent
        assertEquals(BuyActivity::class.java.name, buy.component?.className)
        assertEquals(1, buy.getIntExtra("type", 0))
        assertEquals("whatsdelete", buy.getStringExtra("source"))
    }
}
