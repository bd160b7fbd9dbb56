/*
 * Fragment that shows a choice between two options. The stored choice decides which option starts
 * checked, and the OK and cancel buttons get listener objects that receive this fragment.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.ChoiceBinding
import app.listeners.ActivityClickListener
import app.listeners.ClickListener

class ChoiceFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var choice: Int? = null
    var binding: ChoiceBinding? = null
    var onChoiceChanged: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "param1" defaults to 1, which selects option A below; "param2" is read and
            // discarded.
            choice = it.getInt("param1", 1)
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChoiceBinding.inflate(inflater)
        // Only a choice of exactly 1 checks option A; null, 0 or any other value checks option B.
        when (choice) {
            1 -> binding?.optionA?.isChecked = true
            else -> binding?.optionB?.isChecked = true
        }
        binding?.okButton?.setOnClickListener(ClickListener(this, 3))
        binding?.cancelButton?.setOnClickListener(
            ActivityClickListener(
                this,
                3
            )
        )

        return binding?.root
    }
}
