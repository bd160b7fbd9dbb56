package app.analytics

import android.util.Log

/** The app's log facade: every name the callers use writes to android.util.Log under one tag. */
object AppLogger {
    private const val TAG = "AppLogger"

    /** Read as `Logger.instance` by callers that use the logger under that name. */
    val instance: AppLogger
        get() = this

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    /** Writes msg at the given android.util.Log priority. */
    fun log(priority: Int, msg: String) {
        Log.println(priority, TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun logInfo(msg: String) {
        Log.i(TAG, msg)
    }

    fun verbose(msg: String) {
        Log.v(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun error(msg: String, tr: Throwable?) {
        Log.e(TAG, msg, tr)
    }

    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
