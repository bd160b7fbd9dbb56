/*
 * Turns a click into an action chosen by type; only type 1 acts, building a cancelable one-button
 * help dialog from the fragment's strings and showing it.
 */
package app.view.handler

import android.view.View
import app.dialog.AlertDialogs
import app.media.DeleteMediaFragment
import app.media.DialogDismissListener
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.R

/** Click dispatcher: [type] picks what a click on [item]'s view does; 1 is the deleted-media "how it works" help. */
class ClickHandler(private val item: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            1 -> {
                // For type 1, item must be a DeleteMediaFragment or this cast throws;
                // requireContext below also throws if the fragment is detached.
                val fragment = item as DeleteMediaFragment
                val builder = AlertDialogs.Builder(fragment.requireContext())
                builder.title = fragment.getString(R.string.how_it_works)
                builder.message = fragment.getString(R.string.how_it_works_media_deleted)
                builder.singleButton()
                builder.cancelable = true
                builder.positiveText = fragment.getString(R.string.common_confirm)
                builder.positiveListener = DialogDismissListener()
                builder.create().show()
            }
        }
        // Runs after the when for every type, so clicks with no matching branch are still tracked.
        ThinkingDataAutoTrackHelper.trackViewOnClick(view)
    }
}
