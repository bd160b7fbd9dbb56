package app.permission

import java.util.ArrayList

/**
 * The answer to a [PermissionRequest]: what was granted, or that nothing was.
 */
interface PermissionCallback {

    /**
     * At least one asked permission is granted. granted lists them under the names they were
     * asked for; allGranted is true when none was refused.
     */
    fun onResult(granted: ArrayList<String?>?, allGranted: Boolean)

    /**
     * None of the asked permissions was granted (refused, or its settings screen left unchanged).
     */
    fun onCancelled()
}
