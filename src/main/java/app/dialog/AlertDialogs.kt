package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Builder of the app's message dialogs: a title, a message and a confirm button. */
object AlertDialogs {

    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null
        var cancelable = true
        var positiveText: String? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        private var single = false

        /** Leaves out the cancel button, so the confirm button is the only one. */
        fun singleButton() {
            single = true
        }

        fun create(): AlertDialog {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
            if (!single) {
                builder.setNegativeButton(android.R.string.cancel, null)
            }
            return builder.create()
        }
    }
}
