/*
 * Key listener for the unlock dialog: pressing Back finishes the whole host activity instead of
 * only closing the dialog, and the key event is reported as handled.
 */
package app.popup

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val fragment: UnlockDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        var onKey = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.requireActivity().finish()
            onKey = true
        }
        return onKey
    }
}
