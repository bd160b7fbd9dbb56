/*
 * A single click listener serves two cases, chosen by kind. With kind 0 it forwards a child view
 * click to the adapter's item-child-click listener at the holder's current position. With any
 * other kind it closes a popup and opens a choice dialog over the activity. What first and second
 * hold depends on kind, and they are cast without checks, so a mismatched pairing throws
 * ClassCastException at click time.
 */
package ui.adapter

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.popup.ChoiceFragment
import app.view.handler.FragmentCallback
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class DispatchClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind 0: click on an adapter item view; otherwise: open the choice dialog from the popup
        when (kind) {
            0 -> {
                val viewHolder = first as BaseViewHolder
                val adapter = second as BaseQuickAdapter<*, *>
                var clickPosition = viewHolder.bindingAdapterPosition
                // Clicks on holders with no bound position are ignored.
                if (clickPosition == RecyclerView.NO_POSITION) {
                    return
                }
                clickPosition -= 0
                adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, v, clickPosition)
            }

            else -> {
                val window = first as PopupWindow
                val activity = second as WhatsWebActivity
                window.dismiss()
                val mode = activity.currentMode
                val fragment = ChoiceFragment()
                val bundle = Bundle()
                // With no current mode, param1 is left out of the dialog arguments.
                if (mode != null) {
                    bundle.putInt("param1", mode)
                }
                bundle.putString("param2", "")
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "")
                // The choice callback is tied to the same activity that hosts the dialog.
                fragment.onChoiceChanged = FragmentCallback(activity)
                ThinkingDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
