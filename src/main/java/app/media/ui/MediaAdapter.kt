package app.media.ui

import android.view.View
import android.widget.ImageView
import app.analytics.isImage
import app.analytics.isVideo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the files saved from the web client: images and videos show a thumbnail and the view,
 * share and delete buttons; other files show their name and time, and a tap on the row acts.
 */
class MediaAdapter(data: MutableList<WhatsMediaBean>) :
    BaseQuickAdapter<WhatsMediaBean, BaseViewHolder>(R.layout.item_web_media, data) {

    /** The empty layout set by [setupEmptyView], or null before. */
    val emptyView: View?
        get() = emptyLayout

    /** Shows the empty hint and the ad slot (id ad_container) while the list is empty. */
    fun setupEmptyView() {
        setEmptyView(R.layout.item_web_empty)
    }

    /** The same as [setupEmptyView]. */
    fun initEmptyView() = setupEmptyView()

    override fun convert(holder: BaseViewHolder, item: WhatsMediaBean) {
        val media = isImage(item.mimeType) || isVideo(item.mimeType)
        holder.setText(R.id.tv_web_name, item.name ?: "")
        holder.setText(R.id.tv_web_time, timeFormat.format(Date(item.time)))
        holder.setGone(R.id.iv_web_thumb, !media)
        holder.setGone(R.id.ll_web_actions, !media)
        if (media) {
            val thumb = holder.getView<ImageView>(R.id.iv_web_thumb)
            Glide.with(thumb).load(item.path).into(thumb)
        }
    }

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
}
