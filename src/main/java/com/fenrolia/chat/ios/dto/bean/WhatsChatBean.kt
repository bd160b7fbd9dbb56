package com.fenrolia.chat.ios.dto.bean

/**
 * One chat message recorded from a notification; the chat list shows the latest one per [title].
 */
data class WhatsChatBean(
    val id: Long? = null,
    /** Contact or group name. */
    val title: String?,
    val content: String?,
    val time: Long,
    val isRead: Boolean = false
) {
    /** Unread messages of this chat, counted by WhatsChatDao.getUnreadNum; not stored. */
    var unReadNum: Int? = null
}
