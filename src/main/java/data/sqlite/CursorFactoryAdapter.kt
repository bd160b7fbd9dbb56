/*
 * Lets a four-argument QuadFunction serve as SQLite's CursorFactory, passing each newCursor
 * argument through unchanged.
 */
package data.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import function.QuadFunction

class CursorFactoryAdapter(private val creator: QuadFunction) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? {
        // A result that is neither a Cursor nor null throws ClassCastException here.
        return creator.invoke(database, driver, editTable, query) as Cursor?
    }
}
