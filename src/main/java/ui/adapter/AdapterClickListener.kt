/*
 * Forwards an item view click to the adapter's item-click listener, if one is set, using the
 * holder's position at the moment of the click.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterClickListener(
    private val viewHolder: BaseViewHolder,
    private val adapter: BaseQuickAdapter<*, *>
) : View.OnClickListener {
    override fun onClick(v: View) {
        var clickPosition = viewHolder.bindingAdapterPosition
        // Unbound holders report NO_POSITION (-1), and such clicks are dropped instead of reaching
        // the listener.
        if (clickPosition == RecyclerView.NO_POSITION) {
            return
        }
        clickPosition -= 0
        adapter.getOnItemClickListener()?.onItemClick(adapter, v, clickPosition)
    }
}
