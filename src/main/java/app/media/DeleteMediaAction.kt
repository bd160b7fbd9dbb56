/*
 * Confirm action for deleting one media record: it closes the dialog, deletes the row on the IO
 * dispatcher, then reloads the fragment's list.
 */
package app.media

import app.analytics.AppLogger
import app.dialog.ConfirmDialog
import androidx.lifecycle.lifecycleScope
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteMediaAction(
    private val dialog: ConfirmDialog,
    private val fragment: SaveFileImageFragment,
    private val media: WhatsMediaBean
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                WhatsWebDatabase.getDatabase()
                    .whatsMediaDao()
                    .delete(media)
            }
            // Runs back on the main thread only after the delete finishes, so the reload no longer
            // sees the removed item.
            fragment.loadData()
            AppLogger.d("item  deleteItem")
        }
    }
}
