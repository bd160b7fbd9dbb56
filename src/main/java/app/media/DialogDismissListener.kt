/*
 * Closes the dialog whichever button was pressed; a null dialog is ignored.
 */
package app.media

import android.content.DialogInterface

class DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
