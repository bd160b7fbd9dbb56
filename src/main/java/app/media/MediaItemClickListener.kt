/*
 * Opens the detail screen when a saved status is tapped. It passes MediaDetailActivity the value
 * 2, the tapped position and the adapter's whole list, cast to ArrayList<StatusMediaBean>, then
 * logs the tapped item.
 */
package app.media

import android.view.View
import app.analytics.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.view.activity.MediaDetailActivity

class MediaItemClickListener(private val fragment: SavedStatusFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val item = adapter.getItem(position) as StatusMediaBean
        MediaDetailActivity.Launcher.start(2,position, fragment.requireActivity(), adapter.data as ArrayList<StatusMediaBean>)
        AppLogger.log("item ${item}")
    }

}
