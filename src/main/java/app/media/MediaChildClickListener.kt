package app.media

import android.view.View
import app.download.DownloadCallback
import app.progress.DownloadProgress
import app.task.DownloadTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import java.io.File

class MediaChildClickListener(private val fragment: SavedStatusFragment) : OnItemChildClickListener ,DownloadCallback{
    /**
     * Only the saved_status_delete child id is handled: it asks, as the viewer's delete does, and
     * deletes that saved status. Clicks on any other child view fall through with no action.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as StatusMediaBean
        when (view.id) {
            R.id.saved_status_delete -> {
                fragment.statusDeleteDialog(item) {}.show(fragment.childFragmentManager, "")
            }
        }
    }

    override fun onDownloadProgress(task: DownloadTask, progress: DownloadProgress) {
    }

    /**
     * Returns null for every task, so callers never get a download file from this callback.
     */
    override fun getDownloadFile(task: DownloadTask): File? {
        return null
    }
}
