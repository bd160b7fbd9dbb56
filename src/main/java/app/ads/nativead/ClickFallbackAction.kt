package app.ads.nativead

import ab.ActionCallback

/**
 * Callback that fires the owner's [NativeAdManager.clickCallback]; the callback is read lazily
 * at call time.
 */
class ClickFallbackAction(
    val host: NativeAdManager,
) : ActionCallback<Unit> {
    /**
     * When clickCallback is null, this only returns Unit.
     */
    override fun invoke(): Unit {
        host.clickCallback?.invoke()
        return Unit
    }
}
