/*
 * Deletes one media row by its dbId on the IO dispatcher, then reloads the list and logs; a null
 * dbId skips only the delete.
 */
package app.media

import app.analytics.AppLogger
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun DeleteMediaFragment.deleteItem(item: WhatsMediaBean) {
    withContext(Dispatchers.IO) {
        item.dbId?.let { id ->
            AppDatabase.getDatabase()
                .mediaDao()
                .deleteById(id)
        }
    }
    loadData()
    AppLogger.log("item  deleteItem")
}
