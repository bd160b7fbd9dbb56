/*
 * Handles taps on a list row's download control. The tapped item's media is copied to a
 * destination path derived from its name, on the IO dispatcher. When the copy reports success, a
 * new row is written to the app database. Back in the launching context, a download event is
 * posted and the row is marked as downloaded so the adapter redraws it. The work runs in the
 * fragment's lifecycleScope, so it ends with that lifecycle.
 */
package app.media

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.fenrolia.chat.ios.R
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.dto.event.StatusMediaEvent
import app.analytics.AppLogger
import app.analytics.FileNames
import app.constants.MediaStatusConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ChildClickListener(
    private val fragment: StatusMediaFragment
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the download control reacts; taps on any other child view of the row are ignored.
        if (view.id == R.id.ll_download) {
            val item: StatusMediaBean = fragment.mAdapter.getItem(position)
            fragment.lifecycleScope.launch {
                // The copy and the database insert run off the main thread, and only the Boolean
                // result comes back for the UI updates below.
                val isSuccess = withContext(Dispatchers.IO) {
                    var isSuccess = false
                    // Without a name there is no destination path, so nothing is copied and the
                    // result stays false.
                    if (item.name != null) {
                        val path = FileNames.getDestinationPath(item.name!!)
                        AppLogger.log("path $path")
                        // The source is passed twice: once as a parsed Uri and once as the
                        // absolute path of the file UriUtils resolves from it. A null uri gives a
                        // null Uri argument.
                        isSuccess = FileNames.copyFile(
                            item.uri?.let {
                                android.net.Uri.parse(it)
                            }, UriUtils.uri2File(item.uri?.let { android.net.Uri.parse(it) }).absolutePath, path
                        )
                        if (isSuccess) {
                            val uri = android.net.Uri.parse(path).toString()
                            // The new record gets null for its first and last fields, the
                            // destination path and its parsed string form, the original type and
                            // statue, and the current time.
                            val statusMediaBean = StatusMediaBean(
                                null,
                                item.name,
                                path,
                                uri,
                                item.type,
                                System.currentTimeMillis(),
                                item.statue,
                                null
                            )
                            AppDatabase.getDatabase().statusMediaDao().insert(statusMediaBean)
                        }
                    }
                    isSuccess
                }

                // A failed or skipped copy leaves the list and the event bus untouched.
                if (isSuccess) {
                    EventBus.getDefault()
                        .post(StatusMediaEvent(StatusMediaEvent.TYPE_DOWNLOAD, item.name))
                    // The item is read again at the same position after the coroutine resumes. Its
                    // statue is set to DOWNLOADED before notifyItemChanged redraws only that row.
                    val current: StatusMediaBean = fragment.mAdapter.getItem(position)
                    current.statue = MediaStatusConstants.DOWNLOADED
                    fragment.mAdapter.notifyItemChanged(position)
                }
            }
            // Logged right after launch, before the copy has finished.
            AppLogger.log("llDownload")
        }
    }
}
