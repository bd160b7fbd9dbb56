package app.ads.nativead

import ab.ActionCallback

/**
 * Callback that re-invokes the owner's [NativeAdManager.loadedCallback].
 */
class RetryFallbackAction(
    val host: NativeAdManager,
) : ActionCallback<Unit> {
    /**
     * Same as ClickFallbackAction: a null loadedCallback just returns Unit.
     */
    override fun invoke(): Unit {
        host.loadedCallback?.invoke()
        return Unit
    }
}
