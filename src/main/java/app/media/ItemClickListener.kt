/*
 * Opens the detail screen when a list row is tapped. It passes the constant 1, the tapped
 * position, the host activity and the adapter's whole data list cast to ArrayList, so the detail
 * screen receives the same items the list shows.
 */
package app.media

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.view.activity.MediaDetailActivity
import app.analytics.AppLogger

class ItemClickListener(
    private val fragment: StatusMediaFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: StatusMediaBean = adapter.getItem(position) as StatusMediaBean
        MediaDetailActivity.Launcher.start(
            1,
            position, fragment.requireActivity(), adapter.data as ArrayList<StatusMediaBean>
        )
        AppLogger.log("item $item")
    }
}
