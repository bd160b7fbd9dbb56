package app.permission

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Permission facts for this device: which name is asked for on this API level, whether it is
 * granted or permanently denied, and the settings screen of a special permission.
 */
object PermissionSupport {

    /** Notification access as a whole (app notifications enabled); granted on a settings screen. */
    const val NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE"

    private const val ASKED_PREFS = "permission_asked"

    /** The permissions as a list that can be added to. */
    @JvmStatic
    fun permissionList(permissions: Array<String>): MutableList<String> = permissions.toMutableList()

    /**
     * The name that stands for permission on this device: before API 33 the media permissions are
     * READ_EXTERNAL_STORAGE and POST_NOTIFICATIONS is [NOTIFICATION_SERVICE].
     */
    @JvmStatic
    fun actual(permission: String): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            when (permission) {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO -> return Manifest.permission.READ_EXTERNAL_STORAGE
                Manifest.permission.POST_NOTIFICATIONS -> return NOTIFICATION_SERVICE
            }
        }
        return permission
    }

    /** True for the permissions granted on a settings screen rather than by the system dialog. */
    @JvmStatic
    fun isSpecial(permission: String): Boolean = when (actual(permission)) {
        NOTIFICATION_SERVICE,
        Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
        Manifest.permission.SCHEDULE_EXACT_ALARM -> true
        else -> false
    }

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean {
        return when (val name = actual(permission)) {
            NOTIFICATION_SERVICE -> NotificationManagerCompat.from(context).areNotificationsEnabled()
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ->
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                    .isIgnoringBatteryOptimizations(context.packageName)
            Manifest.permission.SCHEDULE_EXACT_ALARM ->
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
            else -> ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True when the system dialog will not be shown again for permission: it was asked for
     * before, is still refused and the system gives no rationale. Special permissions never are.
     */
    @JvmStatic
    fun isPermanentlyDenied(activity: Activity, permission: String): Boolean {
        if (isSpecial(permission) || isGranted(activity, permission)) return false
        val name = actual(permission)
        val asked = activity.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE).getBoolean(name, false)
        return asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
    }

    /** Remembers that the system dialog was shown for these permissions. */
    @JvmStatic
    fun markAsked(context: Context, permissions: List<String>) {
        val editor = context.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE).edit()
        permissions.forEach { editor.putBoolean(actual(it), true) }
        editor.apply()
    }

    /**
     * The settings screen where the first special permission of permissions is granted; the
     * app's details screen when there is none.
     */
    @JvmStatic
    fun settingsIntent(context: Context, permissions: List<String>): Intent {
        val packageUri = Uri.parse("package:" + context.packageName)
        return when (permissions.map { actual(it) }.firstOrNull { isSpecial(it) }) {
            NOTIFICATION_SERVICE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    detailsIntent(context)
                }
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ->
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri)
            Manifest.permission.SCHEDULE_EXACT_ALARM ->
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri)
            else -> detailsIntent(context)
        }
    }

    /** The app's details screen in the system settings. */
    @JvmStatic
    fun detailsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
}
