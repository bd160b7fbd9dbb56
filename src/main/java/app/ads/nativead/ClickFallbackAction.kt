package app.ads.nativead

import ads.load.AdLoadResult
import ab.ActionCallback

/**
 * Callback that fires the owner's [NativeAdManager.loadedCallback]; the callback is read lazily
 * at call time.
 */
class ClickFallbackAction(
    val host: NativeAdManager,
) : ActionCallback<AdLoadResult> {
    /**
     * When loadedCallback is null, this only returns INSTANCE.
     */
    override fun invoke(): AdLoadResult {
        host.loadedCallback?.invoke()
        return AdLoadResult.INSTANCE
    }
}
