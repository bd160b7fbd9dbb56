/*
 * Loads one AdMob interstitial for the configured placement and shows it on request. The load
 * callback stores the ad, derives ecpm from its ad value and attaches a full-screen callback that
 * reports click, close and show events and toggles the global ad-showing flag, and only then
 * signals success. showAd removes this object from the ad cache before displaying, so the same
 * object is not handed out again.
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class IntAd: AdObject<InterstitialAd>() {

    override fun adIsAvailable(): Boolean {
        // Returns false for VIP users; otherwise true once an interstitial has been stored.
        return if (!AdManager.isVip) {
            this.adItem != null
        } else {
            false
        }
    }

    override fun destroy() {

    }

    override fun loadAd() {
        AppLogger.log("loadAd $adPlacementId")
        // A null placement id means no request is made and no load callback ever fires.
        adPlacementId?.let {
            InterstitialAd.load(
                MyApplication.GlobalAccess.getApplication(),
                it,
                AdRequest.Builder().build(),
                interstitialAdLoadCallback()
            )

        }
    }

    private fun interstitialAdLoadCallback() =
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                AppLogger.log(" id:$adPlacementId 成功 ")
                AppLogger.log("ad adUnitId ${ad.adUnitId} responseId ${ad.responseInfo.responseId} responseExtras ${ad.responseInfo.responseExtras} responseId ${ad.responseInfo.loadedAdapterResponseInfo}")
                adItem = ad
                val adValue = AdmobAdValueUtils.findAdValue(ad)
                if (adValue != null) {
                    val value = adValue.value
                    // Same derivation as the native ad: a found value of 2500 gives ecpm 2.5;
                    // otherwise ecpm is left unchanged.
                    ecpm = value.toDouble() / 1000L
                }
                // The callback is attached before onAdLoadSuccess, so the ad is wired for
                // reporting before anyone is told it can be shown.
                ad.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdClicked() {
                        onAdClick()
                        AppLogger.log("onAdClick ad adUnitId ${ad.adUnitId} responseInfo ${ad.responseInfo.responseId} ")
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Click_Interstitial",
                            source,
                            ReportAdBean(null, adPlacementId, ecpm, null, null, "Interstitial", "Admob"),
                            sourceTo
                        )
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        onAdClose()
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Close_Interstitial",
                            source,
                            ReportAdBean(null, adPlacementId, ecpm, null, null, "Interstitial", "Admob"),
                            sourceTo
                        )
                        // Paired with the true set in onAdShowedFullScreenContent; together they
                        // bracket the time the interstitial covers the screen.
                        ActivityStack.isAdShowing = false
                    }
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Show_Interstitial",
                            source,
                            ReportAdBean(null, adPlacementId, ecpm, null, null, "Interstitial", "Admob"),
                            sourceTo
                        )
                        ActivityStack.isAdShowing = true
                    }
                }
                onAdLoadSuccess()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The flag is set before onAdLoadFail so failure handling already sees it; adItem
                // is left as it was.
                loadFailed = true
                onAdLoadFail(adError)
                super.onAdFailedToLoad(adError)
            }
        }

    override fun showAd(activity: Activity) {
        try {
            if (adIsAvailable()){
                // Removal happens before show, so the object is already out of the cache even if
                // show throws; any exception is caught and the show is skipped.
                AdCache.removeCachedAd(this)
                this.adItem?.show(activity)
            }
        }catch (e:Exception){

        }
    }
}
