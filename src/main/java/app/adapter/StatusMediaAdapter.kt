package app.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.analytics.FileNames
import app.constants.MediaStatusConstants
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import java.util.ArrayList

/**
 * The Status Saver grid. Mode 1 (recent statuses): thumbnail, video mark and a download bar that
 * shows the saved state (ll_download). Mode 2 (saved statuses): thumbnail, video mark and a delete
 * bar (saved_status_delete).
 */
class StatusMediaAdapter(items: ArrayList<StatusMediaBean>, val mode: Int) :
    BaseQuickAdapter<StatusMediaBean, BaseViewHolder>(R.layout.item_status_media, items) {

    override fun convert(holder: BaseViewHolder, item: StatusMediaBean) {
        Glide.with(holder.itemView).load(item.uri ?: item.path).centerCrop()
            .into(holder.getView<ImageView>(R.id.img))
        holder.setGone(R.id.iv_video, !FileNames.isVideo(item.type))
        holder.setGone(R.id.ll_download, mode != 1)
        holder.setGone(R.id.saved_status_delete, mode == 1)
        if (mode == 1) {
            val saved = item.statue == MediaStatusConstants.STATUS_DOWNLOADED
            holder.setText(R.id.tv_download, if (saved) R.string.status_saved else R.string.status_download)
            holder.setBackgroundColor(
                R.id.ll_download,
                ContextCompat.getColor(holder.itemView.context, if (saved) R.color.status_bar_saved else R.color.status_bar_download)
            )
            // A saved status is not copied twice: its bar takes no clicks.
            holder.setEnabled(R.id.ll_download, !saved)
        }
    }

    /** Shows the empty state (with its ad slot, ad_container) while the list is empty. */
    fun setupEmptyView() {
        setEmptyView(R.layout.item_status_empty)
    }
}
