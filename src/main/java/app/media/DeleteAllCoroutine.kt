/*
 * Deletes every media row on the IO dispatcher, then calls loadData back on the caller's context
 * and logs the event.
 */
package app.media

import app.analytics.AppLogger
import com.fenrolia.chat.ios.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteMediaFragment.deleteAll() {
    withContext(Dispatchers.IO) {
        AppDatabase.getDatabase()
            .mediaDao()
            .deleteAll()
    }
    loadData()
    AppLogger.log("item  deleteAllByDay")
}
