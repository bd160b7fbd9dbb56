package app.scan

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import app.analytics.AppLogger
import app.constants.MediaStatusConstants
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean

/**
 * Scans the messaging app's statuses (API 30 and later): the .Statuses folder of the Media tree
 * whose read grant the folder picker persisted, read through DocumentFile. Each image and video
 * goes to listener, newest first, with its saved state. Runs on a background thread.
 *
 * kind tells how the folder is reached (2: document tree) and is only logged. folder, when given,
 * is scanned instead of the persisted tree's .Statuses.
 */
class MediaScanRunnable(
    private val kind: Int,
    private val context: Context,
    private val listener: (StatusMediaBean) -> Unit,
    private val folder: DocumentFile? = null
) : Runnable {

    override fun run() {
        try {
            val statuses = folder ?: statusesFolder()
            if (statuses == null || !statuses.isDirectory) {
                AppLogger.debug("status scan $kind: no granted statuses folder")
                return
            }
            val saved = StatusScan.savedNames()
            val found = statuses.listFiles().filter { it.isFile }.mapNotNull { doc ->
                val name = doc.name ?: return@mapNotNull null
                val type = StatusScan.mediaType(name) ?: return@mapNotNull null
                StatusMediaBean(
                    null, name, if (doc.uri.scheme == "file") doc.uri.path else null, doc.uri.toString(),
                    type, doc.lastModified(), StatusScan.statue(name, saved), doc.length()
                )
            }
            StatusScan.deliver(found, listener)
        } catch (e: Exception) {
            // A revoked grant or a vanished folder ends the scan with what was handed on.
            AppLogger.error("status scan $kind failed", e)
        }
    }

    /** The .Statuses folder of the persisted Media tree, or null when no grant is persisted. */
    private fun statusesFolder(): DocumentFile? {
        val tree = context.contentResolver.persistedUriPermissions.firstOrNull {
            it.isReadPermission && it.uri.toString() == MediaStatusConstants.WHATSAPP_MEDIA_TREE
        }?.uri ?: return null
        return DocumentFile.fromTreeUri(context, tree)?.findFile(StatusScan.STATUSES)
    }
}
