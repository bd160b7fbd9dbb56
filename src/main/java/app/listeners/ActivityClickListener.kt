package app.listeners

import android.view.View
import app.popup.ChoiceFragment

/**
 * One listener serves several screens; kind picks the branch and target must be the type that
 * branch casts to. Kind 3: ChoiceFragment cancel, which closes it unchanged.
 */
class ActivityClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val host = target as ChoiceFragment
                host.dismiss()
            }
        }
    }
}
