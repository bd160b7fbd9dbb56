/*
 * Turns view clicks into one of several actions, chosen by an integer kind: retrying load-more,
 * toggling chat selection, showing an explanatory dialog, or only recording the click. The target
 * object is cast to the type its kind expects.
 */
package app.ui.ads

import android.view.View
import app.databinding.ChatDetailBinding
import app.dialog.AlertDialogs
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import app.media.DeleteChatFragment
import app.media.DialogDismissListener
import app.dialog.ConfirmDialog
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.ChatDetailActivity

/** Click listener that picks its action by [kind] and casts [target] to the matching screen. */
class ClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 is the only branch that does not record the click with
        // ThinkingDataAutoTrackHelper.
        when (kind) {
            0 -> {
                val loadMoreModule = target as BaseLoadMoreModule
                // Loading restarts from Fail or Complete, and clicks while Loading or at End do
                // nothing.
                if (loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail) {
                    loadMoreModule.loadMoreToLoading()
                } else if (loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) {
                    loadMoreModule.loadMoreToLoading()
                }
                return
            }
            1 -> {
                val activity = target as ChatDetailActivity
                // Flips the selection and mirrors it onto the toggle before refreshing, so the
                // flag and the checkbox stay in step.
                activity.selected = !activity.selected
                (activity.binding() as ChatDetailBinding).toggle.isChecked = activity.selected
                activity.updateUi()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            2 -> {
                val fragment = target as DeleteChatFragment
                val ctx = fragment.requireContext()

                // Builds a single-button, cancelable dialog whose confirm button is handled by a
                // DialogDismissListener.
                val builder = AlertDialogs.Builder(ctx)
                builder.title = fragment.getString(R.string.how_it_works)
                builder.message = fragment.getString(R.string.how_it_works_media_deleted)
                builder.singleButton()
                builder.cancelable = true
                builder.positiveText = fragment.getString(R.string.common_confirm)
                builder.positiveListener = DialogDismissListener()


                builder.create().show()
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            else -> {
                // Every kind other than 0 to 2 lands here. The cast throws ClassCastException if
                // target is not a ConfirmDialog, before the click is recorded.
                target as ConfirmDialog
                ThinkingDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }
    }
}
