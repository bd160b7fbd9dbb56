package app.listeners

import android.view.View
import app.analytics.Prefs
import app.popup.ChoiceFragment
import com.fenrolia.chat.ios.ad.view.AdmobNativeFullActivity
import com.fenrolia.chat.ios.view.activity.RepetTextActivity

/**
 * One listener serves several screens; kind picks the branch and target must be the type that
 * branch casts to. Kind 1: AdmobNativeFullActivity close (after its countdown), which finishes
 * it. Kind 2: RepetTextActivity blank-space option, flipped, shown and saved like
 * the line-break one. Kind 3: ChoiceFragment cancel, which closes it unchanged.
 */
class ActivityClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                (target as AdmobNativeFullActivity).finish()
            }

            2 -> {
                val host = target as RepetTextActivity
                host.blackSpaceEnabled = !host.blackSpaceEnabled
                host.getBinding().cbBlackSpace.isChecked = host.blackSpaceEnabled
                Prefs.put(host.blackSpaceEnabled, "REPET_TEXT_BLACK_SPACE")
            }

            3 -> {
                val host = target as ChoiceFragment
                host.dismiss()
            }
        }
    }
}
