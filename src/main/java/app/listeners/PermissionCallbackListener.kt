/*
 * Receives a permission result for MainActivity: when every permission was granted it records the
 * notification property, logs PowerOpt_Allow, stores BATTERY_OPTIMIZATION and requests the
 * exact-alarm permission.
 */
package app.listeners

import android.Manifest
import com.fenrolia.chat.ios.MainActivity
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.Prefs
import java.util.ArrayList

class PermissionCallbackListener(
    val activity: MainActivity
) : PermissionCallback {
    override fun onResult(
        granted: ArrayList<String?>?,
        allGranted: Boolean
    ) {
        if (allGranted) {
            AdAnalyticsReporter.setNotificationAllowProperty()
            AdAnalyticsReporter.reportNormalEvent("PowerOpt_Allow")
            Prefs.put(true, "BATTERY_OPTIMIZATION")
            AppLogger.debug("getExactAlarm getExactAlarm")
            PermissionRequest(activity).apply {
                permission(Manifest.permission.SCHEDULE_EXACT_ALARM)
                request(com.google.gson.internal.b_2())
            }
        }

        // Runs whether or not allGranted is true, so the battery-optimization exemption is
        // requested after every result.
        PermissionRequest.requestSpecial(activity, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    }

    /**
     * Cancellation does nothing, so the battery request in onResult is skipped.
     */
    override fun onCancelled() {

    }
}
