/*
 * Loads one AdMob native ad for a configured placement, keeps it as the ad item, and reports its
 * click, close and impression events under names chosen by the ad place. loadAd registers a
 * loaded-ad handler and a listener on an AdLoader. The handler stores the ad, signals success and
 * derives ecpm. The listener logs analytics and, for the full-screen place, toggles the global
 * ad-showing flag. showAd does not render the ad itself; it opens a full-screen activity once the
 * ad is available, and availability also depends on the VIP flag, so a VIP user never sees an ad
 * even after a successful load.
 */
package com.fenrolia.chat.ios.ad.bean.adsbean

import android.app.Activity
import android.content.Intent
import app.activity.ActivityStack
import app.ad.AdManager
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.ad.bean.ReportAdBean
import com.fenrolia.chat.ios.ad.bidding.AdmobAdValueUtils
import com.fenrolia.chat.ios.ad.view.AdmobNativeFullActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAd

class AdvanceNativeAd: AdObject<NativeAd>() {
    override fun adIsAvailable(): Boolean {
        // VIP users get false whether or not an ad was loaded; otherwise availability is simply
        // whether a native ad has been stored.
        return if (!AdManager.isVip) {
            this.adItem != null
        } else {
            false
        }
    }

    override fun destroy() {
        this.adItem?.destroy()
    }

    override fun loadAd() {
        val videoOptions = VideoOptions.Builder()
            .build()
        // Video options are left at the builder defaults and attached to the native options, so
        // video creatives load with those defaults.
        val adOptions = NativeAdOptions.Builder().apply { setVideoOptions(videoOptions) }.build()
        // When adPlacementId is null the builder is null, so the final loadAd call does nothing
        // and neither success nor failure is ever reported.
        val builder = adPlacementId?.let {
            // The application context is used, so the loader is not tied to any activity; inside
            // the forNativeAd lambda, this is the AdvanceNativeAd, because let exposes the
            // placement id as it.
            AdLoader.Builder(MyApplication.GlobalAccess.getApplication(), it)
                .forNativeAd { nativeAd -> handleAdLoaded(this, nativeAd) }
                .withNativeAdOptions(adOptions)
                .withAdListener(object : AdListener() {

                    override fun onAdClicked() {
                        onAdClick()
                        AppLogger.log("AdvanceNativeAd adChoicesInfo ${adItem?.adChoicesInfo} advertiser ${adItem?.advertiser} body ${adItem?.body} extras ${adItem?.extras}")
                        // Only the places NATIVE and NATIVE_FULL produce analytics; any other
                        // adPlace still triggers onAdClick but reports nothing, and NATIVE_FULL is
                        // reported under interstitial event names.
                        if (adPlace == "NATIVE"){
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Click_Native",
                                source,
                                ReportAdBean(null, adPlacementId, ecpm, null, null, "Native", "Admob"),
                                sourceTo
                            )
                        }else if (adPlace == "NATIVE_FULL"){
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Click_Interstitial",
                                source,
                                ReportAdBean(null, adPlacementId, ecpm, null, null, "Native", "Admob"),
                                sourceTo
                            )
                        }
                    }

                    override fun onAdClosed() {
                        onAdClose()
                        if (adPlace == "NATIVE"){
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Close_Native",
                                source,
                                ReportAdBean(null, adPlacementId, ecpm, null, null, "Native", "Admob"),
                                sourceTo
                            )
                        }else if (adPlace == "NATIVE_FULL"){
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Close_Interstitial",
                                source,
                                ReportAdBean(null, adPlacementId, ecpm, null, null, "Native", "Admob"),
                                sourceTo
                            )
                            // Cleared only for NATIVE_FULL, pairing with the true set on
                            // impression below; inline native ads never touch the flag.
                            ActivityStack.isAdShowing = false
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        AppLogger.log("id:$adPlacementId errorCode:${adError.code}")
                        // loadFailed is set before onAdLoadFail, so code reacting to the failure
                        // already sees the flag.
                        loadFailed = true
                        onAdLoadFail(adError)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        AppLogger.log("AdvanceNativeAd onAdImpression")
                        if (adPlace == "NATIVE"){
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Show_Native",
                                source,
                                ReportAdBean(null, adPlacementId, ecpm, null, null, "Native", "Admob"),
                                sourceTo
                            )
                        }else if (adPlace == "NATIVE_FULL"){
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Show_Interstitial",
                                source,
                                ReportAdBean(null, adPlacementId, ecpm, null, null, "Native", "Admob"),
                                sourceTo
                            )
                            // Set on impression rather than on show, so the flag turns true only
                            // once the SDK records the full-screen native ad as seen.
                            ActivityStack.isAdShowing = true
                        }
                    }
                })
        }
        builder?.build()?.loadAd(AdRequest.Builder().build())
    }

    override fun showAd(activity: Activity) {
        // When the ad is unavailable (none loaded, or VIP) nothing happens; the intent carries no
        // extras, so the native ad is not passed through it, and failures starting the activity
        // are caught and ignored.
        if (adIsAvailable()){
            try {
                activity.startActivity(Intent(activity, AdmobNativeFullActivity::class.java))
            }catch (e: Exception){

            }
        }
    }

    internal companion object {
        /**
         * Called from the forNativeAd lambda for each loaded ad; onAdLoadSuccess runs before ecpm
         * is updated, so listeners reacting to success read the previous ecpm.
         */
        private fun handleAdLoaded(instance: AdvanceNativeAd, mNativeAd: NativeAd) {
                instance.adItem = mNativeAd
                instance.onAdLoadSuccess()
            val adValue = AdmobAdValueUtils.findAdValue(mNativeAd)
            if (adValue != null) {
                val value = adValue.value
                // ecpm is the found value divided by 1000, so 2500 becomes 2.5; when no value is
                // found ecpm keeps its earlier value.
                instance.ecpm = value.toDouble() / 1000L
            }
                AppLogger.log("AdvanceNativeAd adChoicesInfo ${mNativeAd.adChoicesInfo} advertiser ${mNativeAd.advertiser} body ${mNativeAd.body} extras ${mNativeAd.extras}")
        }
    }
}
