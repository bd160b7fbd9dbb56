/*
 * Ad callback used by RewardFragment. When an ad reports loaded, it asks AdManager to show a
 * reward video with an empty reward handler and no further callback, then dismisses the reward
 * dialog. When the ad closes, it runs the dialog's onAdClosed handler.
 */
package app.popup

import ads.callback.AdCallback
import ads.callback.RewardCallback
import androidx.fragment.app.FragmentActivity
import app.ad.AdManager
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

class InterstitialAdListener(private val activity: FragmentActivity, private val fragment: RewardFragment) : AdCallback {


    override fun onAdLoaded(adObject: AdObject<*>?) {
        AdManager.showRewardVideoAd(
            activity,
            activity::class.java.simpleName,
            object : RewardCallback {
                override fun onReward() {
                    // Nothing to do when this ad grants a reward
                }
            },
            null
        )
        fragment.dismiss()
    }

    override fun onAdFailed(error: LoadAdError?) {}

    override fun onAdClick() {}

    override fun onAdClose() {
        fragment.onAdClosed?.invoke()
    }

}
