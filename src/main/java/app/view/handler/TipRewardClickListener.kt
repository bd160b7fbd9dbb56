/*
 * Click handler that shows a reward video. If AdManager can show one now, it is shown at once;
 * otherwise a loader appears, an ad is loaded and then shown. Both paths pass a fresh
 * RewardShownCallback and RewardDismissCallback pair. The activity's hasTabTrack flag records
 * which path ran.
 */
package app.view.handler

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ad.AdManager
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.view.activity.TipWhatsWebActivity
import com.google.android.gms.ads.LoadAdError
import ads.callback.AdCallback
import kotlinx.coroutines.launch

class TipRewardClickListener(
    private val spiedOn: Boolean?,
    private val activity: TipWhatsWebActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        AppLogger.debug( "spiedOn $spiedOn AdManager.isMember ${AdManager.isVip}")
        if (AdManager.canShowAd(activity, "SHOW_REWARD_AD", null)) {
            // false tells RewardDismissCallback not to hide a loader, since this path shows none.
            activity.hasTabTrack = false
            AppLogger.info("showRewardAd ------ showRewardAd ")
            AdManager.showRewardVideoAd(activity, "TipWhatsWebActivity", RewardShownCallback(activity), RewardDismissCallback(activity))
        } else {
            // true lets RewardDismissCallback hide the loader started below once the shown ad
            // reports loaded.
            activity.hasTabTrack = true
            // No ad ready yet: load one, then show it once loaded
            activity.lifecycleScope.launch {
                activity.showLoading()
                // Reset before loading so the first onAdLoaded shows the ad; it is set true right
                // after, so a repeated load callback skips showing it again.
                activity.isMember = false
                val adCallback = object : AdCallback {
                    override fun onAdLoaded(adObject: AdObject<*>?) {
                        AppLogger.info("loadRewardVideoAd onAdLoadSuccess showAdReward ${activity.isMember}")
                        AppLogger.info("showRewardAd ------ onAdLoadSuccess showAdReward ${activity.isMember} ")
                        if (!activity.isMember) {
                            AppLogger.info("showRewardAd ------ showRewardAd ")
                            AdManager.showRewardVideoAd(activity, "TipWhatsWebActivity", RewardShownCallback(activity), RewardDismissCallback(activity))
                            activity.isMember = true
                        }
                        activity.hideLoading()
                    }

                    override fun onAdFailed(error: LoadAdError?) {
                        activity.hideLoading()
                        // On failure no ad is shown; the loader is hidden and a long toast asks
                        // the user to try again later.
                        ToastUtils.showLong(R.string.please_try_again_later)
                        AppLogger.info("loadRewardVideoAd onAdLoadFail")
                    }

                    override fun onAdClick() {}

                    override fun onAdClose() {}
                }
                AdManager.loadRewardVideoAd(adCallback)
            }
        }
        // Reported on every click, whichever path ran, before any async load completes.
        AdAnalyticsReporter.reportNormalEvent("BeWatched_Unlock")
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
