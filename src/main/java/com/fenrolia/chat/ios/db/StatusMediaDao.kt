/*
 * Reads, adds and removes rows of the status_media table through the shared helpers of SqlSupport;
 * each call opens the helper's database itself, so no order of calls is needed.
 */
package com.fenrolia.chat.ios.db

import android.database.sqlite.SQLiteOpenHelper
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean

/**
 * Saved statuses (StatusMediaBean rows of AppDatabase).
 */
class StatusMediaDao(private val helper: SQLiteOpenHelper) {

    /** Every saved status, newest first. */
    val all: List<StatusMediaBean>
        get() = helper.readableDatabase.queryList("SELECT * FROM status_media ORDER BY time DESC, id DESC", null) { c ->
            StatusMediaBean(
                c.number("id"), c.text("name"), c.text("path"), c.text("uri"), c.text("type"),
                c.number("time") ?: 0L, c.number("statue")?.toInt(), c.number("size")
            )
        }

    /**
     * Returns the new row id; every insert adds a row, since no column is unique.
     */
    fun insert(bean: StatusMediaBean): Long =
        helper.writableDatabase.executeInsert(
            "INSERT INTO status_media (name, path, uri, type, time, statue, size) VALUES (?, ?, ?, ?, ?, ?, ?)"
        ) {
            bindText(1, bean.name)
            bindText(2, bean.path)
            bindText(3, bean.uri)
            bindText(4, bean.type)
            bindLong(5, bean.time)
            // statue is an Int? in the bean but stored as INTEGER, so it goes through Long; null
            // stays NULL.
            bindNumber(6, bean.statue?.toLong())
            bindNumber(7, bean.size)
        }

    /**
     * Removes every row with that name, duplicates included, and gives the count removed.
     */
    fun deleteByName(name: String): Int =
        helper.writableDatabase.executeUpdateDelete("DELETE FROM status_media WHERE name = ?") { bindString(1, name) }

    companion object {
        internal const val CREATE = "CREATE TABLE status_media (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "name TEXT, path TEXT, uri TEXT, type TEXT, time INTEGER NOT NULL, statue INTEGER, size INTEGER)"
    }
}
