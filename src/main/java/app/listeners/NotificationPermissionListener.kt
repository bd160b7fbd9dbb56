/*
 * Handles a dialog button click by dismissing the dialog, logging Notification_Allow and then
 * asking for notification access. On Android 13 (API 33) and up, a permanently denied
 * POST_NOTIFICATIONS opens the notification settings screen; otherwise the runtime permission is
 * requested. Below API 33 it requests PermissionSupport.NOTIFICATION_SERVICE access instead, with
 * a different callback.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.permission.PermissionHolder
import app.permission.PermissionRequest
import app.permission.PermissionSupport
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity

class NotificationPermissionListener(
    val activity: MainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        dialog?.dismiss()
        AdAnalyticsReporter.reportNormalEvent("Notification_Allow")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions: MutableList<String> = PermissionSupport.permissionList(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            var permanentDenied = false
            // The loop stops at the first permanently denied entry; an empty list leaves
            // permanentDenied false and takes the request path.
            for (permission in permissions) {
                if (PermissionHolder.checker.isPermanentlyDenied(activity, permission)) {
                    permanentDenied = true
                    break
                }
            }
            AppLogger.debug("permanentDenied $permanentDenied")
            if (permanentDenied) {
                val intent: Intent = PermissionSupport.settingsIntent(activity, PermissionSupport.permissionList(arrayOf(PermissionSupport.NOTIFICATION_SERVICE)))
                // Request code 1025 lets MainActivity recognise the return from this settings
                // screen.
                activity.startActivityForResult(intent, 1025)
            } else {
                // currentActivity!! throws NullPointerException if it is null at click time,
                // before the request is built.
                PermissionRequest(activity.currentActivity!!).apply {
                    permission(Manifest.permission.POST_NOTIFICATIONS)
                    request(NotificationPermissionCallback())
                }
            }
        } else {
            PermissionRequest(activity.currentActivity!!).apply {
                permission(PermissionSupport.NOTIFICATION_SERVICE)
                request(NotificationAccessCallback())
            }
        }
        ThinkingDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
