package app.listeners

import android.view.View
import app.popup.ChoiceFragment

/**
 * One listener serves several screens; type picks the branch and item must be the type that
 * branch casts to. Type 3: ChoiceFragment OK (option A is mode 1, option B mode 2).
 */
class ClickListener(
    val item: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            3 -> {
                val host = item as ChoiceFragment
                val mode = if (host.binding?.optionA?.isChecked == true) 1 else 2
                host.choice = mode
                host.onChoiceChanged?.invoke(mode)
                host.dismiss()
            }
        }
    }
}
