/*
 * Reward callback that unlocks the given dialog through unlock() when the ad grants its reward,
 * then writes a log line.
 */
package app.popup

import ads.callback.RewardCallback
import app.analytics.AppLogger

class UnlockRewardListener(private val dialog: UnlockDialog) :
    RewardCallback {

    override fun onReward() {
        dialog.unlock()
        AppLogger.log("Reward showRewardVideoAd")
    }
}
