package app.ads.nativead

import app.analytics.AppLogger
import ads.callback.AdCallback
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

/**
 * AdCallback adapter that fires the renderer's [NativeAdRenderer.clickCallback] when the ad is tapped.
 *
 * It reads the click callback lazily at click time, so reassigning
 * [NativeAdRenderer.clickCallback] before the click is honored.
 */
class NativeAdCallback(
    val renderer: NativeAdRenderer,
) : AdCallback {
    /**
     * Load, failure and close events are ignored here; only clicks do anything.
     */
    override fun onAdLoaded(adObject: com.fenrolia.chat.ios.ad.bean.AdObject<*>?) {}

    override fun onAdFailed(e: LoadAdError?) {}

    override fun onAdClose() {}

    /**
     * With a null clickCallback the tap is only logged.
     */
    override fun onAdClick() {
        AppLogger.log("showNativeAd onAdClick onAdClick")
        renderer.clickCallback?.invoke()
    }
}
