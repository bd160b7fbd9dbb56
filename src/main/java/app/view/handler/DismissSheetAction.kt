/*
 * Closes the activity's unlock dialog if one is present; a null dialog is ignored.
 */
package app.view.handler

import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity

class DismissSheetAction(private val activity: WhatsDeleteActivity) : () -> Unit {
    override fun invoke() {
        activity.unlockDialog?.dismiss()
    }
}
