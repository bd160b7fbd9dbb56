package app.ads.nativead

import ab.ActionCallback

/**
 * Callback that re-invokes the owner's [NativeAdManager.clickCallback].
 */
class RetryFallbackAction(
    val host: NativeAdManager,
) : ActionCallback<Unit> {
    /**
     * Same as ClickFallbackAction: a null clickCallback just returns Unit.
     */
    override fun invoke(): Unit {
        host.clickCallback?.invoke()
        return Unit
    }
}
