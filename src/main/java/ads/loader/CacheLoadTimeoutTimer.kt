package ads.loader

import android.os.CountDownTimer
import app.analytics.AppLogger

/**
 * After 20 s, reports the load as failed with a null error and drops the caller's callback, so a
 * late load is only cached; each one-second tick logs the remaining milliseconds.
 */
class CacheLoadTimeoutTimer(private val cacheAdLoader: CacheAdLoader) :
    CountDownTimer(20000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        AppLogger.log("cache ad loading $millisUntilFinished")
    }

    override fun onFinish() {
        AppLogger.log("time out")
        cacheAdLoader.timeoutTimer?.cancel()
        cacheAdLoader.timeoutTimer = null
        cacheAdLoader.placement.isLoading = false
        cacheAdLoader.onLoadFailed(null)
        cacheAdLoader.callback = null
    }
}
