package app.listeners

import app.analytics.AppLogger
import app.permission.PermissionCallback
import java.util.ArrayList

/**
 * The answer to the notification permission request from the main screen.
 */
class NotificationPermissionCallback : PermissionCallback {
    override fun onResult(granted: ArrayList<String?>?, allGranted: Boolean) {
        AppLogger.debug("notification permission granted $granted all=$allGranted")
    }

    override fun onCancelled() {
        AppLogger.debug("notification permission refused")
    }
}
