package app.scan

import app.analytics.AppLogger
import app.analytics.FileNames
import app.constants.MediaStatusConstants
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean

/**
 * What both status scans share: which files are status media, their saved state, and the order
 * in which they are handed on (newest first).
 */
internal object StatusScan {

    /** The statuses folder inside the messaging app's Media folder. */
    const val STATUSES = ".Statuses"

    /** The MIME type of an image or video file name; null for anything else (.nomedia ...). */
    fun mediaType(name: String): String? =
        FileNames.getMimeType(name)?.takeIf { FileNames.isImage(it) || FileNames.isVideo(it) }

    /** The names of the statuses saved so far (rows of the saved-status table). */
    fun savedNames(): Set<String> =
        try {
            AppDatabase.getDatabase().statusMediaDao().all.mapNotNull { it.name }.toSet()
        } catch (e: Exception) {
            AppLogger.error("saved statuses not read", e)
            emptySet()
        }

    /** The saved state of a status named name. */
    fun statue(name: String, saved: Set<String>): Int =
        if (name in saved) MediaStatusConstants.STATUS_DOWNLOADED else MediaStatusConstants.STATUS_DELETED

    /** Hands the found statuses to listener, newest first. */
    fun deliver(found: List<StatusMediaBean>, listener: (StatusMediaBean) -> Unit) {
        AppLogger.debug("status scan found ${found.size}")
        found.sortedByDescending { it.time }.forEach(listener)
    }
}
