/*
 * Tracks NativeFullActivity's native ad. An impression or click is reported under the interstitial
 * event names, with the activity's placementName and sourceTo. The video callbacks only log. An
 * impression also sets ActivityStack.adImpressed, and a click ends the activity once it is
 * reported.
 */
package app.ads.nativead

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.activity.ActivityStack

/**
 * Holds the activity it reports for, since sourceTo is read from it and finish is called on it.
 */
class NativeFullEventListener(val activity: NativeFullActivity) : ATNativeEventListener {
    override fun onAdImpressed(nativeAdView: ATNativeAdView, entity: ATAdInfo) {
        AppLogger.debug("NativeFullActivity native ad onAdImpressed:\n$entity")
        AdAnalyticsReporter.reportAdEvent(
            "AD_Show_Interstitial",
            NativeFullActivity.placementName,
            AdAnalyticsReporter.buildReportAdBean(entity),
            activity.sourceTo
        )
        // Set after the impression is reported, so other code can see an ad has been shown.
        ActivityStack.adImpressed = true
    }

    /**
     * Progress is logged per callback and does not touch any flag or report.
     */
    override fun onAdVideoProgress(nativeAdView: ATNativeAdView, progress: Int) {
        AppLogger.debug("NativeFullActivity native ad onAdVideoProgress:$progress")
    }

    override fun onAdVideoStart(app: ATNativeAdView) {
        AppLogger.debug("NativeFullActivity native ad onAdVideoStart")
    }

    override fun onAdVideoEnd(app: ATNativeAdView) {
        AppLogger.debug("NativeFullActivity native ad onAdVideoEnd")
    }

    /**
     * A click is reported first, then the activity is finished so the user leaves the full-screen
     * ad.
     */
    override fun onAdClicked(nativeAdView: ATNativeAdView, entity: ATAdInfo) {
        AppLogger.debug("NativeFullActivity native ad onAdClicked:\n$entity")
        AdAnalyticsReporter.reportAdEvent(
            "AD_Click_Interstitial",
            NativeFullActivity.placementName,
            AdAnalyticsReporter.buildReportAdBean(entity),
            activity.sourceTo
        )
        activity.finish()
    }
}
