package app.permission

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.AppLogger
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for permissions: runtime ones through the Activity Result API (one system dialog for all),
 * then each special one on its settings screen, and reports the outcome to a [PermissionCallback].
 * It can be used at any time in the activity's life, as it registers with the activity's
 * ActivityResultRegistry directly and unregisters on the result.
 */
class PermissionRequest(private val activity: ComponentActivity) {

    private val permissions = ArrayList<String>()

    /** Adds a permission to ask for. */
    fun permission(permission: String): PermissionRequest {
        if (permission !in permissions) permissions.add(permission)
        return this
    }

    /**
     * Asks for the added permissions that are not granted yet. The callback runs on the main
     * thread: at once when nothing needs asking, else after the dialog and settings screens.
     */
    fun request(callback: PermissionCallback) {
        val asked = ArrayList(permissions)
        val missing = asked.map { PermissionSupport.actual(it) }.distinct()
            .filter { !PermissionSupport.isGranted(activity, it) }
        val runtime = missing.filter { !PermissionSupport.isSpecial(it) }
        val special = missing.filter { PermissionSupport.isSpecial(it) }
        AppLogger.debug("PermissionRequest asks $runtime then $special")
        askRuntime(runtime) {
            askSpecial(special.iterator()) { report(asked, callback) }
        }
    }

    private fun askRuntime(runtime: List<String>, then: () -> Unit) {
        if (runtime.isEmpty()) {
            then()
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            nextKey(), ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            PermissionSupport.markAsked(activity, runtime)
            then()
        }
        launcher.launch(runtime.toTypedArray())
    }

    private fun askSpecial(next: Iterator<String>, then: () -> Unit) {
        if (!next.hasNext()) {
            then()
            return
        }
        val permission = next.next()
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            nextKey(), ActivityResultContracts.StartActivityForResult()
        ) {
            launcher.unregister()
            askSpecial(next, then)
        }
        try {
            launcher.launch(PermissionSupport.settingsIntent(activity, listOf(permission)))
        } catch (e: ActivityNotFoundException) {
            try {
                launcher.launch(PermissionSupport.detailsIntent(activity))
            } catch (e2: ActivityNotFoundException) {
                AppLogger.error("no settings screen for $permission", e2)
                launcher.unregister()
                askSpecial(next, then)
            }
        }
    }

    private fun report(asked: List<String>, callback: PermissionCallback) {
        val granted = ArrayList<String?>(asked.filter { PermissionSupport.isGranted(activity, it) })
        if (granted.isEmpty() && asked.isNotEmpty()) {
            callback.onCancelled()
        } else {
            callback.onResult(granted, granted.size == asked.size)
        }
    }

    companion object {
        private val keys = AtomicInteger()

        private fun nextKey(): String = "PermissionRequest#" + keys.incrementAndGet()

        /**
         * Opens the settings screen of a special permission (battery optimisation exemption,
         * exact alarms, notifications) unless it is granted already. No answer is reported.
         */
        @JvmStatic
        fun requestSpecial(activity: Activity, permission: String) {
            if (PermissionSupport.isGranted(activity, permission)) return
            try {
                activity.startActivity(PermissionSupport.settingsIntent(activity, listOf(permission)))
            } catch (e: ActivityNotFoundException) {
                AppLogger.error("no settings screen for $permission", e)
            }
        }
    }
}
