package app.scan

import android.net.Uri
import android.os.Environment
import app.analytics.AppLogger
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import java.io.File

/**
 * Scans the messaging app's statuses (API 29 and earlier): its Media/.Statuses folder by path,
 * through java.io.File. Each image and video goes to listener, newest first, with its saved
 * state. Runs on a background thread.
 *
 * kind tells how the folder is reached (1: file path) and is only logged. folder, when given, is
 * scanned instead of the messaging app's folder.
 */
class LegacyMediaScanRunnable(
    private val listener: (StatusMediaBean) -> Unit,
    private val kind: Int,
    private val folder: File? = null
) : Runnable {

    override fun run() {
        try {
            val statuses = folder ?: statusesFolder()
            val files = statuses?.listFiles()
            if (files == null) {
                AppLogger.debug("status scan $kind: no statuses folder")
                return
            }
            val saved = StatusScan.savedNames()
            val found = files.filter { it.isFile }.mapNotNull { file ->
                val type = StatusScan.mediaType(file.name) ?: return@mapNotNull null
                StatusMediaBean(
                    null, file.name, file.path, Uri.fromFile(file).toString(),
                    type, file.lastModified(), StatusScan.statue(file.name, saved), file.length()
                )
            }
            StatusScan.deliver(found, listener)
        } catch (e: Exception) {
            AppLogger.error("status scan $kind failed", e)
        }
    }

    /** The first existing of the messaging app's two status folder places. */
    @Suppress("DEPRECATION")
    private fun statusesFolder(): File? {
        val root = Environment.getExternalStorageDirectory()
        return listOf(
            File(root, "WhatsApp/Media/" + StatusScan.STATUSES),
            File(root, "Android/media/com.whatsapp/WhatsApp/Media/" + StatusScan.STATUSES)
        ).firstOrNull { it.isDirectory }
    }
}
