package app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean

/**
 * Recovered media rows (thumbnail, share, delete), kept in the order loaded (newest first) so each
 * day's rows stay together under the day header SuspensionDecoration draws.
 */
class DeleteMediaAdapter(list: ArrayList<WhatsMediaBean>) :
    BaseQuickAdapter<WhatsMediaBean, BaseViewHolder>(R.layout.item_recovery_delete_media, list) {

    override fun convert(holder: BaseViewHolder, item: WhatsMediaBean) {
        holder.setText(R.id.mediaName, item.name.orEmpty())
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.img))
    }
}
