package app.ads.nativead

import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.fenrolia.chat.ios.ad.view.NativeFullActivity

/**
 * Dislike listener that removes the ad view from the placement container and clears the showing
 * flag.
 */
class NativeDislikeListener(
    nativeLayout: FrameLayout,
    val owner: NativeAdManager,
) : ATNativeDislikeListener() {
    /**
     * Holds the placement's view container so `onAdCloseButtonClick` can clear the rendered native
     * ad from it.
     */
    val container: ViewGroup = nativeLayout

    override fun onAdCloseButtonClick(
        atNativeAdView: ATNativeAdView,
        atAdInfo: ATAdInfo,
    ) {
        AppLogger.log("nativeAd onAdCloseButtonClick atAdInfo $atAdInfo")
        val reportAdBean = AdAnalyticsReporter.buildReportAdBean(atAdInfo)
        // This is reported under NativeFullActivity.TAG whichever activity hosts the ad, unlike
        // the event listener.
        AdAnalyticsReporter.reportAdEvent(
            "AD_Close_Native",
            NativeFullActivity.TAG,
            reportAdBean,
            null,
        )
        // Every child of the container is removed, not just the ad view. adShowing is then reset
        // to false.
        container.removeAllViews()
        owner.adShowing = false
    }
}
