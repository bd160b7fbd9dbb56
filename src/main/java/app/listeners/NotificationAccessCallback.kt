package app.listeners

import app.analytics.AppLogger
import app.permission.PermissionCallback
import java.util.ArrayList

/**
 * The answer to the notification access request on systems before Android 13.
 */
class NotificationAccessCallback : PermissionCallback {
    override fun onResult(granted: ArrayList<String?>?, allGranted: Boolean) {
        AppLogger.debug("notification access granted $granted all=$allGranted")
    }

    override fun onCancelled() {
        AppLogger.debug("notification access refused")
    }
}
