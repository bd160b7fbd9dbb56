package app.analytics

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.fenrolia.chat.ios.AppContext
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Where the app keeps its files (saved statuses, web-client downloads), their MIME types, and the
 * FileProvider content URIs used to share or open them.
 */
object FileNames {
    private fun context(): Context = AppContext.context!!

    private fun baseDir(): File = context().getExternalFilesDir(null) ?: context().filesDir

    /** Web-client image downloads. */
    val imageDir: String
        get() = File(baseDir(), "image").path

    /** Web-client video downloads. */
    val videoDir: String
        get() = File(baseDir(), "video").path

    /** Web-client downloads of any other type. */
    val otherDir: String
        get() = File(baseDir(), "other").path

    /** Where a saved status named name is copied to. */
    fun getDestinationPath(name: String): String {
        val dir = File(baseDir(), "status")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, name).path
    }

    /** The same as [getDestinationPath]. */
    fun getPath(name: String): String = getDestinationPath(name)

    /**
     * Copies src (read through the content resolver when it is a content URI) or else the file at
     * srcPath to destPath. False when anything fails.
     */
    fun copyFile(src: Uri?, srcPath: String, destPath: String): Boolean {
        return try {
            val input: InputStream =
                if (src != null && src.scheme == "content") {
                    context().contentResolver.openInputStream(src) ?: return false
                } else {
                    FileInputStream(srcPath)
                }
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            input.use { i -> FileOutputStream(dest).use { o -> i.copyTo(o) } }
            true
        } catch (e: Exception) {
            AppLogger.error("copyFile failed $srcPath -> $destPath", e)
            false
        }
    }

    /** The MIME type for the file name's extension, or null when it is unknown. */
    fun getMimeType(path: String): String? {
        val ext = File(path).extension.lowercase()
        if (ext.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    /** The same as [getMimeType]. */
    fun getFileType(path: String): String? = getMimeType(path)

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true

    fun isAudio(mimeType: String?): Boolean = mimeType?.startsWith("audio/") == true

    /** The file name shown as a title. */
    fun getTitle(path: String): String = File(path).name

    /** The file name shown in the viewer's title bar. */
    fun getDisplayName(path: String): String = File(path).name

    /** A content URI from the app's FileProvider, for ACTION_SEND and ACTION_VIEW. */
    fun toUri(path: String): Uri =
        FileProvider.getUriForFile(context(), context().packageName + ".fileprovider", File(path))

    /** The same as [toUri]. */
    fun getUri(path: String): Uri = toUri(path)

    /** The same as [toUri]. */
    fun pathToUri(path: String): Uri = toUri(path)
}

fun isImage(mimeType: String?): Boolean = FileNames.isImage(mimeType)

fun isVideo(mimeType: String?): Boolean = FileNames.isVideo(mimeType)

/** The MIME type of this path, or null when it is unknown. */
fun String.mimeType(): String? = FileNames.getMimeType(this)

/** The FileProvider content URI of this path. */
fun String.toUri(): Uri = FileNames.toUri(this)
