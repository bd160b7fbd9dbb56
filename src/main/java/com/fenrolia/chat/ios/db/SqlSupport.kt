/*
 * Runs the DAOs' SQL: each statement is compiled, wrapped, bound through a lambda and closed by
 * use after it runs, queries map each cursor row to an object, and the nullable binders and
 * readers carry SQL NULL both ways. The whats_media schema, insert and query used by MediaDao live
 * here too.
 */
package com.fenrolia.chat.ios.db

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import data.sqlite.CursorFactoryAdapter
import data.sqlite.SqliteStatementWrapper
import database.SqlProgram
import database.SqlStatement

// Helpers shared by the DAOs: statements run through the data/sqlite wrappers, values are bound.

/** Cursor factory of both databases: plain SQLiteCursors, made through CursorFactoryAdapter. */
internal val cursorFactory = CursorFactoryAdapter { _, driver, table, query ->
    SQLiteCursor(driver as SQLiteCursorDriver, table as String?, query as SQLiteQuery)
}

/**
 * Null goes in as SQL NULL, so nullable bean fields need no check at each call.
 */
internal fun SqlProgram.bindText(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

/**
 * A null size or status is stored as NULL rather than 0.
 */
internal fun SqlProgram.bindNumber(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

internal inline fun SQLiteDatabase.executeInsert(sql: String, bind: SqlStatement.() -> Unit): Long =
    SqliteStatementWrapper(compileStatement(sql)).use { it.bind(); it.insertAndGetId() }

/**
 * bind defaults to nothing for SQL without ? arguments, as in deleteAll; use closes the statement
 * even if binding throws.
 */
internal inline fun SQLiteDatabase.executeUpdateDelete(sql: String, bind: SqlStatement.() -> Unit = {}): Int =
    SqliteStatementWrapper(compileStatement(sql)).use { it.bind(); it.updateOrDelete() }

internal inline fun <T> SQLiteDatabase.queryList(sql: String, args: Array<String>?, row: (Cursor) -> T): List<T> =
    rawQuery(sql, args).use { c ->
        val list = ArrayList<T>(c.count)
        // row sees the cursor on each row in turn; it reads columns but must not move the cursor.
        while (c.moveToNext()) list.add(row(c))
        list
    }

/**
 * Columns are found by name, so SELECT * order doesn't matter; a missing column throws, a NULL
 * cell gives null.
 */
internal fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.number(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

/** The whats_media table, the same in both databases. */
internal const val CREATE_WHATS_MEDIA = "CREATE TABLE whats_media (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
    "name TEXT, path TEXT, uri TEXT, mime_type TEXT, time INTEGER NOT NULL, title TEXT, size INTEGER)"

/**
 * Bound index i fills the i-th listed column; time uses bindLong because its column is NOT NULL.
 */
internal fun insertWhatsMedia(db: SQLiteDatabase, bean: WhatsMediaBean): Long =
    db.executeInsert("INSERT INTO whats_media (name, path, uri, mime_type, time, title, size) VALUES (?, ?, ?, ?, ?, ?, ?)") {
        bindText(1, bean.name)
        bindText(2, bean.path)
        bindText(3, bean.uri)
        bindText(4, bean.mimeType)
        bindLong(5, bean.time)
        bindText(6, bean.title)
        bindNumber(7, bean.size)
    }

/** Every whats_media row, newest first (so rows of one day stay together). */
internal fun queryWhatsMedia(db: SQLiteDatabase): List<WhatsMediaBean> =
    db.queryList("SELECT * FROM whats_media ORDER BY time DESC, id DESC", null) { c ->
        WhatsMediaBean(
            c.number("id"), c.text("name"), c.text("path"), c.text("uri"), c.text("mime_type"),
            c.number("time") ?: 0L, c.text("title"), c.number("size")
        )
    }
