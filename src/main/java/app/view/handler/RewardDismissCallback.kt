/*
 * Ad callback passed with the reward video. On load it hides the loading indicator only if a
 * tracked tap left one showing; close only logs.
 */
package app.view.handler

import ads.callback.AdCallback
import app.analytics.AppLogger
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.view.activity.TipWhatsWebActivity
import com.google.android.gms.ads.LoadAdError

class RewardDismissCallback(private val activity: TipWhatsWebActivity) : AdCallback {

    override fun onAdLoaded(adObject: AdObject<*>?) {
        AppLogger.debug( "loadDissmiss ")
        if (activity.hasTabTrack) {
            // The flag is cleared before hiding, so a later load event does not hide the loader
            // again.
            activity.hasTabTrack = false
            activity.hideLoading()
        }
        AppLogger.info("showRewardAd ------ onAdLoadSuccess show ")
    }

    override fun onAdFailed(error: LoadAdError?) {}

    override fun onAdClick() {}

    override fun onAdClose() {
        AppLogger.info("showRewardAd ------ onAdClose ")
    }
}
