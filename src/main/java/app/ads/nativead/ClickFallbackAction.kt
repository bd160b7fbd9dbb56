package app.ads.nativead

import ab.ActionCallback

/**
 * Callback that fires the owner's [NativeAdManager.loadedCallback]; the callback is read lazily
 * at call time.
 */
class ClickFallbackAction(
    val host: NativeAdManager,
) : ActionCallback<Unit> {
    /**
     * When loadedCallback is null, this only returns Unit.
     */
    override fun invoke(): Unit {
        host.loadedCallback?.invoke()
        return Unit
    }
}
