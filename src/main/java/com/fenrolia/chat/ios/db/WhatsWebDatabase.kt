/*
 * Keeps one SQLite database of files saved from the web client; getDatabase builds it lazily from
 * the application Context, and callers reach its table through the one WhatsMediaDao it owns.
 */
package com.fenrolia.chat.ios.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fenrolia.chat.ios.AppContext

/**
 * The SQLite database of files saved from the web client.
 */
class WhatsWebDatabase(context: Context) : SQLiteOpenHelper(context, NAME, cursorFactory, VERSION) {

    /**
     * The DAO opens the database only per call, so building it here opens nothing.
     */
    private val whatsMediaDao = WhatsMediaDao(this)

    fun whatsMediaDao(): WhatsMediaDao = whatsMediaDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_WHATS_MEDIA)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade discards saved rows: the table is dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS whats_media")
        onCreate(db)
    }

    companion object {
        private const val NAME = "whats_web.db"
        private const val VERSION = 1

        @Volatile
        private var database: WhatsWebDatabase? = null

        /** The one instance, opened on the application Context (AppContext.context, set by MyApplication). */
        @JvmStatic
        fun getDatabase(): WhatsWebDatabase = database ?: synchronized(this) {
            // Rechecked under the lock so two threads that both saw null create only one instance.
            database ?: WhatsWebDatabase(checkNotNull(AppContext.context) { "application Context not set" }.applicationContext)
                .also { database = it }
        }
    }
}
