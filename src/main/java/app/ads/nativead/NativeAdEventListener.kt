package app.ads.nativead

import android.app.Activity
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener

/**
 * ATNativeEventListener for the native ad: a click fires the owner's clickCallback and reports
 * AD_Click_Native, an impression reports AD_Show_Native, and video events are logged.
 */
class NativeAdEventListener(
    val activity: Activity,
    val owner: NativeAdManager,
) : ATNativeEventListener {
    /**
     * Impressions and clicks are reported under the hosting activity's simple class name.
     */
    override fun onAdImpressed(
        view: ATNativeAdView,
        atAdInfo: ATAdInfo,
    ) {
        AdAnalyticsReporter.reportAdEvent(
            "AD_Show_Native",
            activity.javaClass.simpleName,
            AdAnalyticsReporter.buildReportAdBean(atAdInfo),
            null,
        )
    }

    override fun onAdClicked(
        view: ATNativeAdView,
        atAdInfo: ATAdInfo,
    ) {
        AppLogger.debug("NativeFullActivity native ad onAdClicked:\n" + atAdInfo)
        // The owner's clickCallback runs before the click is reported. If it throws,
        // AD_Click_Native is never sent.
        owner.clickCallback?.invoke()
        AdAnalyticsReporter.reportAdEvent(
            "AD_Click_Native",
            activity.javaClass.simpleName,
            AdAnalyticsReporter.buildReportAdBean(atAdInfo),
            null,
        )
    }

    /**
     * Video events are only logged, never reported.
     */
    override fun onAdVideoStart(view: ATNativeAdView) {
        AppLogger.debug("native ad onAdVideoStart")
    }

    override fun onAdVideoEnd(view: ATNativeAdView) {
        AppLogger.debug("native ad onAdVideoEnd")
    }

    override fun onAdVideoProgress(
        view: ATNativeAdView,
        progress: Int,
    ) {
        AppLogger.debug("native ad onAdVideoProgress:$progress")
    }
}
