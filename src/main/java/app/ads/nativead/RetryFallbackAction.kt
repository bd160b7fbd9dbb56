package app.ads.nativead

import ads.load.AdLoadResult
import ab.ActionCallback

/**
 * Callback that re-invokes the owner's [NativeAdManager.loadedCallback].
 */
class RetryFallbackAction(
    val host: NativeAdManager,
) : ActionCallback<AdLoadResult> {
    /**
     * Same as ClickFallbackAction: a null loadedCallback just returns INSTANCE.
     */
    override fun invoke(): AdLoadResult {
        host.loadedCallback?.invoke()
        return AdLoadResult.INSTANCE
    }
}
