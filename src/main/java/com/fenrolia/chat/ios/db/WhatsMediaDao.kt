package com.fenrolia.chat.ios.db

import android.database.sqlite.SQLiteOpenHelper
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean

/**
 * Files saved from the web client (WhatsMediaBean rows of WhatsWebDatabase).
 */
class WhatsMediaDao(private val helper: SQLiteOpenHelper) {

    /** Every saved file, newest first. */
    val all: List<WhatsMediaBean>
        get() = queryWhatsMedia(helper.readableDatabase)

    fun insert(bean: WhatsMediaBean): Long = insertWhatsMedia(helper.writableDatabase, bean)

    /** Deletes the row of [bean] by its dbId; a bean without one deletes nothing. */
    fun delete(bean: WhatsMediaBean): Int = bean.dbId?.let { deleteById(it) } ?: 0

    fun deleteById(id: Long): Int =
        helper.writableDatabase.executeUpdateDelete("DELETE FROM whats_media WHERE id = ?") { bindLong(1, id) }

    fun deleteByPath(path: String): Int =
        helper.writableDatabase.executeUpdateDelete("DELETE FROM whats_media WHERE path = ?") { bindString(1, path) }
}
