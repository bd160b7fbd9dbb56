/*
 * Fragment that displays a message passed in its arguments and wires three buttons (action, option
 * and toolbar) to listener objects that receive this fragment. The binding exists only between
 * onCreateView and onDestroyView, so code holding the fragment must not touch binding outside that
 * window.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.MessageBinding
import app.listeners.ActionClickListener
import app.listeners.OptionClickListener
import app.listeners.ToolbarClickListener

class MessageFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var message: String? = null
    var binding: MessageBinding? = null
    var onSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "param1" leaves message null, and the text view then shows empty text.
            message = it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageBinding.inflate(inflater)
        binding?.messageText?.text = message
        binding?.actionButton?.setOnClickListener(ActionClickListener(this, 2))
        binding?.optionButton?.setOnClickListener(
            OptionClickListener(
                this,
                2
            )
        )
        binding?.toolbarButton?.setOnClickListener(ToolbarClickListener(this, 2))

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
