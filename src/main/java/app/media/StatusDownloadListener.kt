/*
 * Callback that reacts when a download is reported for a media bean. It hops to the UI thread and
 * launches on the fragment's lifecycle scope. There, on the IO dispatcher, it copies the bean's
 * media to a destination derived from the bean's name. When the copy reports success, it inserts a
 * new database record. Unlike the row click handler, it posts no event, does not touch the adapter
 * and returns no result.
 */
package app.media

import androidx.lifecycle.lifecycleScope
import app.analytics.AppLogger
import app.analytics.FileNames
import app.download.StatusDownloadCallback
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UriUtils
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatusDownloadListener(private val fragment: StatusMediaFragment) : StatusDownloadCallback {

    override fun onDownload(bean: StatusMediaBean) {
        // The coroutine is launched from the main thread whatever thread onDownload is called on.
        ThreadUtils.runOnUiThread {
            fragment.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    var isSuccess = false
                    // A bean without a name is skipped entirely; nothing is copied or stored.
                    if (bean.name != null) {
                        val path = FileNames.getDestinationPath(bean.name!!)
                        AppLogger.log("path $path")
                        // The source goes in both as a parsed Uri and as the absolute path
                        // UriUtils resolves for it. A null uri gives a null Uri argument.
                        isSuccess = FileNames.copyFile(
                            bean.uri?.let {
                                android.net.Uri.parse(it)
                            }, UriUtils.uri2File(bean.uri?.let { android.net.Uri.parse(it) }).absolutePath, path
                        )
                        if (isSuccess) {
                            val uri = android.net.Uri.parse(path).toString()
                            // The record keeps the bean's name, type and statue, adds the
                            // destination path and its string form, stamps the current time, and
                            // leaves the first and last fields null.
                            val statusMediaBean = StatusMediaBean(
                                null,
                                bean.name,
                                path,
                                uri,
                                bean.type,
                                System.currentTimeMillis(),
                                bean.statue,
                                null
                            )
                            // The insert happens only after a successful copy, still inside the IO
                            // context.
                            AppDatabase.getDatabase().statusMediaDao().insert(statusMediaBean)
                        }
                    }
                }
            }
        }
    }
}
