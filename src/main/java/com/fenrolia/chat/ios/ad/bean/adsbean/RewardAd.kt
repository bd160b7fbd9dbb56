/*
 * Loads one AdMob rewarded ad for the configured placement and shows it with a reward listener
 * that the caller must set beforehand. The load callback stores the ad, derives ecpm and attaches
 * a full-screen callback, then signals success. That callback reports click, close and show events
 * with no sourceTo and toggles the global ad-showing flag. showAd removes this object from the ad
 * cache whenever the ad is available, whether or not it was actually shown.
 */
package com.fenrolia.chat.ios.ad.bean.adsbean

import android.app.Activity
import app.activity.ActivityStack
import app.ad.AdManager
import ads.AdManager as AdCache
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.ad.bean.ReportAdBean
import com.fenrolia.chat.ios.ad.bidding.AdmobAdValueUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAd : AdObject<RewardedAd>() {
    /**
     * Must be assigned before showAd; while it is null the ad is not shown.
     */
    var onUserEarnedRewardListener: OnUserEarnedRewardListener? = null
    override fun adIsAvailable(): Boolean {
        // VIP users always get false; otherwise true once a rewarded ad has been stored.
        return if (!AdManager.isVip) {
            this.adItem != null
        } else {
            false
        }
    }

    override fun destroy() {
    }

    override fun loadAd() {
        // With a null placement id no request is sent and no load callback follows.
        adPlacementId?.let { load(it) }
    }

    private fun load(adUnitId: String) {
        AppLogger.log("load reward $adUnitId")
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            MyApplication.GlobalAccess.getApplication(), adUnitId, adRequest,
            loadCallback()
        )
    }

    private fun loadCallback() = object : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(p0: LoadAdError) {
            // loadFailed is raised before onAdLoadFail runs; the stored adItem is not cleared.
            loadFailed = true
            onAdLoadFail(p0)
            super.onAdFailedToLoad(p0)
        }

        override fun onAdLoaded(p0: RewardedAd) {
            super.onAdLoaded(p0)
            adItem = p0
            val adValue = AdmobAdValueUtils.findAdValue(p0)
            if (adValue != null) {
                val value = adValue.value
                // A found value of 2500 gives ecpm 2.5; without a found value ecpm keeps its
                // previous value, which the next log line then prints.
                ecpm = (value.toDouble() / 1000L).toDouble()
            }
            AppLogger.log("RewardedAd RewardedAd ecpm $ecpm")
            val rewardedAd = p0
            // 设置完全屏幕内容回调
            rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    onAdClick()
                    AdAnalyticsReporter.reportAdEvent(
                        "AD_Click_Reward",
                        source,
                        ReportAdBean(null, adPlacementId, ecpm, null, null, "RewardedVideo", "Admob"),
                        null
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    onAdClose()
                    AdCache.cacheAdsList
                    AdAnalyticsReporter.reportAdEvent(
                        "AD_Close_Reward",
                        source,
                        ReportAdBean(null, adPlacementId, ecpm, null, null, "RewardedVideo", "Admob"),
                        null
                    )
                    ActivityStack.isAdShowing = false
                }
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    AdCache.cacheAdsList
                    AdAnalyticsReporter.reportAdEvent(
                        "AD_Show_Reward",
                        source,
                        ReportAdBean(null, adPlacementId, ecpm, null, null, "RewardedVideo", "Admob"),
                        null
                    )
                    // Set true here and false on dismissal, bracketing the time the rewarded ad is
                    // on screen.
                    ActivityStack.isAdShowing = true
                }
            }
            // Success is signalled only after the callback is attached, so a shown ad always
            // reports its events.
            onAdLoadSuccess()
        }
    }

    override fun showAd(activity: Activity) {
        AppLogger.log("RewardAd showAd")
        try {
            if (adIsAvailable()){
                if (onUserEarnedRewardListener != null){
                    // The reward listener is handed to the SDK together with the activity, and the
                    // SDK calls it when the user earns the reward.
                    this.adItem?.show(activity, onUserEarnedRewardListener!!)
                    AppLogger.log("RewardAd showAd showAd")
                }
                AdCache.cacheAdsList
                // Runs even when the listener was null and nothing was shown, so an available ad
                // is dropped from the cache either way; exceptions are logged with their message.
                AdCache.removeCachedAd(this)
            }
        }catch (e:Exception){
            AppLogger.log("Exception RewardAd ${e.message}")
        }
    }
}
