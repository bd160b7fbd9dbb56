package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Two-button confirmation dialog: a title, a message, the cancel button on the left and the
 * confirm button on the right. Texts travel in the arguments; [onConfirm] and [onCancel] run on
 * the buttons, and the dialog closes after either.
 */
class ConfirmDialog : DialogFragment() {

    companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_LEFTBUTTON = "KEY_LEFTBUTTON"
        const val KEY_RIGHTBUTTON = "KEY_RIGHTBUTTON"
        const val KEY_OUTSIDE_CANCEL = "KEY_OUTSIDE_CANCEL"

        fun newInstance(
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String
        ) = ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, message)
                putString(KEY_LEFTBUTTON, negativeButton)
                putString(KEY_RIGHTBUTTON, positiveButton)
                putBoolean(KEY_OUTSIDE_CANCEL, true)
            }
        }
    }

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_CONTENT))
            .setNegativeButton(args.getString(KEY_LEFTBUTTON)) { _, _ -> onCancel?.invoke() }
            .setPositiveButton(args.getString(KEY_RIGHTBUTTON)) { _, _ -> onConfirm?.invoke() }
            .create()
        dialog.setCanceledOnTouchOutside(args.getBoolean(KEY_OUTSIDE_CANCEL, true))
        return dialog
    }
}
