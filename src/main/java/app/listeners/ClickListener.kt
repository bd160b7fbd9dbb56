package app.listeners

import android.view.View
import app.media.DeleteMediaFragment
import app.popup.ChoiceFragment
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper

/**
 * Click dispatcher: [type] picks what [item] is. 1 forwards a tap on a full-screen ad to its
 * call-to-action view, 2 asks DeleteMediaFragment to delete all, 3 confirms ChoiceFragment.
 */
class ClickListener(private val item: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> (item as View).performClick()
            2 -> {
                val fragment = item as DeleteMediaFragment
                // Its confirm button runs DismissAndLoadAction: dismiss, deleteAll(), reload.
                fragment.confirmDialog?.show(fragment.childFragmentManager, "")
            }
            else -> {
                val fragment = item as ChoiceFragment
                val mode = if (fragment.binding?.optionA?.isChecked == true) 1 else 2
                fragment.choice = mode
                fragment.onChoiceChanged?.invoke(mode)
                fragment.dismiss()
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
