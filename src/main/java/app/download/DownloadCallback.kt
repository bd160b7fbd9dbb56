package app.download

import app.progress.DownloadProgress
import app.task.DownloadTask
import java.io.File

/**
 * Follows a [DownloadTask]: its progress, and the file it is written to.
 */
interface DownloadCallback {
    fun onDownloadProgress(task: DownloadTask, progress: DownloadProgress)

    /** The file the task is written to; null when the callback does not choose one. */
    fun getDownloadFile(task: DownloadTask): File?
}
