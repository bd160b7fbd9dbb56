package com.fenrolia.chat.ios.db

import android.database.sqlite.SQLiteOpenHelper
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean

/**
 * Media kept from chat notifications (WhatsMediaBean rows of AppDatabase), the deleted-media list.
 */
class MediaDao(private val helper: SQLiteOpenHelper) {

    fun insert(bean: WhatsMediaBean): Long = insertWhatsMedia(helper.writableDatabase, bean)

    /** Every row, newest first, so each day's rows stay together under one header. */
    fun findAll(): List<WhatsMediaBean> = queryWhatsMedia(helper.readableDatabase)

    fun deleteById(id: Long): Int =
        helper.writableDatabase.executeUpdateDelete("DELETE FROM whats_media WHERE id = ?") { bindLong(1, id) }

    fun deleteByPath(path: String): Int =
        helper.writableDatabase.executeUpdateDelete("DELETE FROM whats_media WHERE path = ?") { bindString(1, path) }

    /** The "delete all" of the list: every day's rows. */
    fun deleteAll(): Int = helper.writableDatabase.executeUpdateDelete("DELETE FROM whats_media")
}
