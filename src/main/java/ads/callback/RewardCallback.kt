/*
 * Single-method listener for a reward event, with no payload passed.
 */
package ads.callback

interface RewardCallback {
    fun onReward()
}
