/*
 * A no-argument callback that only closes the given confirm dialog.
 */
package app.media

import app.dialog.ConfirmDialog

class DismissDialogAction(private val dialog: ConfirmDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
