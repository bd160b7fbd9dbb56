/*
 * Shows the inflated layout as the dialog's content, with two buttons that both close the dialog;
 * only the reload button also runs reloadCallback first.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.InfoDialogBinding

/** Privacy information dialog of the web client; its reload button runs [reloadCallback]. */
class InfoDialog : DialogFragment() {

    companion object {
        fun newInstance() = InfoDialog()
    }

    /**
     * Read at tap time, so it may be set any time before the tap; when null, reload just closes
     * the dialog.
     */
    var reloadCallback: (() -> Unit)? = null
    var binding: InfoDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InfoDialogBinding.inflate(inflater)
        binding?.reloadButton?.setOnClickListener {
            reloadCallback?.invoke()
            dismiss()
        }
        binding?.okButton?.setOnClickListener { dismiss() }
        return binding?.root
    }

    /**
     * Clearing binding after the view is destroyed keeps the fragment from holding views it may
     * outlive; binding is null outside onCreateView to onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
