package com.fenrolia.chat.ios.db

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean

/**
 * Chat messages recorded from notifications (WhatsChatBean rows of AppDatabase): the chat list,
 * unread counts and one chat's messages.
 */
class WhatsChatDao(private val helper: SQLiteOpenHelper) {

    /**
     * Records a message; the same message again (same title, content and time, as a notification
     * re-posts it) is ignored and gives -1.
     */
    fun insert(bean: WhatsChatBean): Long =
        helper.writableDatabase.executeInsert(
            "INSERT OR IGNORE INTO whats_chat (title, content, time, is_read) VALUES (?, ?, ?, ?)"
        ) {
            bindText(1, bean.title)
            bindText(2, bean.content)
            bindLong(3, bean.time)
            bindLong(4, if (bean.isRead) 1L else 0L)
        }

    /** One row per chat, its latest message, the chat with the latest message first. */
    fun getAll(): List<WhatsChatBean> =
        helper.readableDatabase.queryList(
            "SELECT * FROM whats_chat c WHERE c.id = (SELECT id FROM whats_chat WHERE title IS c.title " +
                "ORDER BY time DESC, id DESC LIMIT 1) ORDER BY c.time DESC, c.id DESC", null, ::row
        )

    /** Messages of [title] not yet read. */
    fun getUnreadNum(title: String): Int =
        helper.readableDatabase.queryList(
            "SELECT COUNT(*) FROM whats_chat WHERE title = ? AND is_read = 0", arrayOf(title)
        ) { it.getInt(0) }.first()

    /** The messages of one chat, oldest first. */
    fun getByTitle(title: String): List<WhatsChatBean> =
        helper.readableDatabase.queryList(
            "SELECT * FROM whats_chat WHERE title = ? ORDER BY time, id", arrayOf(title), ::row
        )

    /** Marks every message of [title] read. */
    fun markRead(title: String): Int =
        helper.writableDatabase.executeUpdateDelete("UPDATE whats_chat SET is_read = 1 WHERE title = ? AND is_read = 0") {
            bindString(1, title)
        }

    private fun row(c: Cursor) = WhatsChatBean(
        c.number("id"), c.text("title"), c.text("content"), c.number("time") ?: 0L, c.number("is_read") == 1L
    )

    companion object {
        internal const val CREATE = "CREATE TABLE whats_chat (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, " +
            "content TEXT, time INTEGER NOT NULL, is_read INTEGER NOT NULL DEFAULT 0, UNIQUE (title, content, time))"
    }
}
