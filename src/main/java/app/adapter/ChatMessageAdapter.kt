package app.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Messages of one recovered chat (ChatDetailActivity): text and time, checked while all are selected. */
class ChatMessageAdapter(items: ArrayList<WhatsChatBean>) :
    BaseQuickAdapter<WhatsChatBean, BaseViewHolder>(R.layout.item_recovery_message, items) {

    /** Shows every row checked; ChatDetailActivity.updateUi sets it from the select toggle. */
    var allSelected = false

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: WhatsChatBean) {
        holder.setText(R.id.messageText, item.content.orEmpty())
            .setText(R.id.messageTime, timeFormat.format(Date(item.time)))
            .setGone(R.id.messageCheck, !allSelected)
        holder.getView<CheckBox>(R.id.messageCheck).isChecked = allSelected
    }
}
