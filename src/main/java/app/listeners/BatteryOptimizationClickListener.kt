/*
 * On a dialog button click, dismisses the dialog, logs the click event, then asks for the
 * ignore-battery-optimizations permission, with results going to a PermissionCallbackListener for
 * the activity.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import app.analytics.AdAnalyticsReporter
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity
import app.permission.PermissionRequest

class BatteryOptimizationClickListener(val mainActivity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        AdAnalyticsReporter.reportNormalEvent("PowerOpt_Allow_Click")
        val permissionRequest = PermissionRequest(mainActivity)
        permissionRequest.permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        permissionRequest.request(PermissionCallbackListener(mainActivity))
        // Auto-tracking receives the dialog after dismiss has already been called.
        ThinkingDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
