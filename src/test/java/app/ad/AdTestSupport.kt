package app.ad

import android.os.Looper
import app.activity.ActivityStack
import app.analytics.Prefs
import app.config.AdConfig
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.anythink.core.api.ATAdInfo
import com.android.billingclient.api.c_2
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import buy.BuyManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the ad and subscription tests: waiting on the main looper, the policy, resets. */
object AdTestSupport {
    /** Runs the main looper until [done] holds (work on IO threads posts back to it), at most ~5 s. */
    fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for the start-up billing check (BuyManager connects and stores MEMBER_VIP from the
     * purchases it finds); afterwards nothing else changes the VIP state behind a test.
     */
    fun billingSettled() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0)
        waitFor { prefs.contains("MEMBER_VIP") }
    }

    /** The user buys [plan]; the billing check on (re)connect makes the user VIP. */
    fun subscribe(plan: String = "weekly_nofree") {
        billingSettled()
        c_2.simulatePurchase(plan)
        BuyManager.connect()
        waitFor { AdManager.isVip }
    }

    /** The server sends this ad policy JSON and the app fetches and applies it. */
    fun setPolicy(json: String) {
        val config = FirebaseRemoteConfig.getInstance()
        config.setRemoteValue(AdConfig.AD_CONFIG, json)
        config.fetchAndActivate()
        AdConfig.update()
    }

    /** The WhatsDelete gate was opened by a reward just now. */
    fun unlockedNow() {
        Prefs.put(true, "WHATSDELETE_UNLOCK")
        Prefs.put(System.currentTimeMillis(), "WHATSDELETE_UNLOCK_LAST_TIME")
    }

    /** Event names tracked since the last [reset]. */
    fun tracked(): List<String?> = ThinkingAnalyticsSDK.calls.filter { it.method == "track" }.map { it.name }

    fun reset() {
        AdManager.setVip(false)
        ATAdInfo.placeholderEcpm = 1.0
        ResponseInfo.placeholderValueMicros = 500
        c_2.clearPurchases()
        setPolicy("{}")
        ThinkingAnalyticsSDK.calls.clear()
        ActivityStack.rewardShowing = false
    }
}
