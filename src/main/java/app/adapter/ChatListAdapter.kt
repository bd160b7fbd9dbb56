package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean

/** Recovered chats: each row shows the chat title, its last message and the unread count. */
class ChatListAdapter(items: ArrayList<WhatsChatBean>) :
    BaseQuickAdapter<WhatsChatBean, BaseViewHolder>(R.layout.item_recovery_chat, items) {

    override fun convert(holder: BaseViewHolder, item: WhatsChatBean) {
        // A null count (no title to count by) shows no badge, like zero.
        val unread = item.unReadNum ?: 0
        holder.setText(R.id.chatTitle, item.title.orEmpty())
            .setText(R.id.chatMessage, item.content.orEmpty())
            .setText(R.id.chatUnread, unread.toString())
            .setGone(R.id.chatUnread, unread <= 0)
    }
}
