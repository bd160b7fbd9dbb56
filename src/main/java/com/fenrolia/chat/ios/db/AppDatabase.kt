/*
 * Opens the app's one SQLite file, creates its three tables on first open and hands out one DAO
 * per table, all sharing this helper; callers reach it through getDatabase, which must not run
 * before AppContext.context is set.
 */
package com.fenrolia.chat.ios.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fenrolia.chat.ios.AppContext

/**
 * The app's SQLite database: saved statuses, media and messages kept from chat notifications.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, NAME, cursorFactory, VERSION) {

    private val statusMediaDao = StatusMediaDao(this)
    private val mediaDao = MediaDao(this)
    private val whatsChatDao = WhatsChatDao(this)

    fun statusMediaDao(): StatusMediaDao = statusMediaDao

    fun mediaDao(): MediaDao = mediaDao

    fun whatsChatDao(): WhatsChatDao = whatsChatDao

    /**
     * SQLiteOpenHelper calls this once, when the file is new.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(StatusMediaDao.CREATE)
        db.execSQL(CREATE_WHATS_MEDIA)
        db.execSQL(WhatsChatDao.CREATE)
    }

    /**
     * Raising VERSION drops all three tables, so every saved row is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS status_media")
        db.execSQL("DROP TABLE IF EXISTS whats_media")
        db.execSQL("DROP TABLE IF EXISTS whats_chat")
        onCreate(db)
    }

    companion object {
        private const val NAME = "app.db"
        private const val VERSION = 1

        @Volatile
        private var database: AppDatabase? = null

        /** The one instance, opened on the application Context (AppContext.context, set by MyApplication). */
        @JvmStatic
        fun getDatabase(): AppDatabase = database ?: synchronized(this) {
            // Checked again under the lock, so two threads racing past the first check build only
            // one helper.
            database ?: AppDatabase(checkNotNull(AppContext.context) { "application Context not set" }.applicationContext)
                .also { database = it }
        }
    }
}
