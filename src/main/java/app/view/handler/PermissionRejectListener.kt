package app.view.handler

import app.popup.UnlockDialog
import com.fenrolia.chat.ios.view.activity.PermissionActivity

/** UnlockDialog onCancel from PermissionActivity type 2: closes the dialog and keeps the permission screen. */
class PermissionRejectListener(
    private val host: PermissionActivity,
    private val dialog: UnlockDialog
) : () -> Unit {

    override fun invoke() {
        if (!host.isFinishing) dialog.dismiss()
    }
}
