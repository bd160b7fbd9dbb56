/*
 * Confirm-dialog action that closes the dialog and reloads the activity's web view, skipping the
 * reload when no web view exists.
 */
package app.view.handler

import app.dialog.ConfirmDialog
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class ReloadWebAction(
    private val dialog: ConfirmDialog,
    private val activity: WhatsWebActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.webView?.reload()
    }
}
