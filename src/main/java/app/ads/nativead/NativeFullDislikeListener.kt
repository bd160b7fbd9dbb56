/*
 * Handles the close button of NativeFullActivity's native ad. It reports the close under the
 * activity's placementName and sourceTo.
 */
package app.ads.nativead

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger

/**
 * Only reports the close event; the activity is not finished here.
 */
class NativeFullDislikeListener(val activity: NativeFullActivity) : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(nativeAdView: ATNativeAdView, entity: ATAdInfo) {
        AppLogger.debug("nativeAd onAdCloseButtonClick atAdInfo " + entity)
        // Uses the interstitial close event name, the same one InterstitialAdListener sends.
        AdAnalyticsReporter.reportAdEvent(
            "AD_Close_Interstitial",
            NativeFullActivity.placementName,
            AdAnalyticsReporter.buildReportAdBean(entity),
            activity.sourceTo
        )
    }
}
