/*
 * Passes an ad reward on to the reward dialog's onRewarded handler, and does nothing if no handler
 * is set.
 */
package app.popup

import ads.callback.RewardCallback

class FragmentRewardListener(private val fragment: RewardFragment) :
    RewardCallback {

    override fun onReward() {
        fragment.onRewarded?.invoke()
    }
}
