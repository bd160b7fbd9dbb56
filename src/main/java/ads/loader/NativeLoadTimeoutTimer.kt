/*
 * After 20 silent seconds, clears the NativeAdLoader's timer and loading flag and reports a
 * null-error failure, leaving its callback attached.
 */
package ads.loader

import android.os.CountDownTimer
import app.analytics.AppLogger

class NativeLoadTimeoutTimer(private val nativeAdLoader: NativeAdLoader) :
    CountDownTimer(20000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        AppLogger.log("time out")
        nativeAdLoader.timeoutTimer?.cancel()
        nativeAdLoader.timeoutTimer = null
        nativeAdLoader.placement.isLoading = false
        nativeAdLoader.onLoadFailed(null)
    }
}
