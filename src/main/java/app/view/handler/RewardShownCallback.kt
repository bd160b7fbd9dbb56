/*
 * On reward, swaps the locked view for the unlocked one, shows the unlock button, stores true
 * under BEING_SPIED_ON and clears the activity's showAd flag.
 */
package app.view.handler

import android.view.View
import ads.callback.RewardCallback
import app.analytics.AppLogger
import app.analytics.Prefs
import com.fenrolia.chat.ios.view.activity.TipWhatsWebActivity

internal class RewardShownCallback(private val activity: TipWhatsWebActivity) : RewardCallback {

    override fun onReward() {
        activity.binding().lockedView.visibility = View.GONE
        activity.binding().unlockedView.visibility = View.VISIBLE
        activity.binding().unlockButton.visibility = View.VISIBLE
        Prefs.save(true, "BEING_SPIED_ON")
        activity.showAd = false
        AppLogger.info("showRewardAd ------ onAdClose")
    }
}
