package storage

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.analytics.AppLogger
import app.analytics.FileNames
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/** Saves a picture into the shared Pictures folder, where the gallery shows it. */
object FileSaveUtils {

    /**
     * Copies [input] into a new picture named [fileName] under Pictures and returns its uri. A name
     * that is not a plain file name (empty, "." or "..", or holding a path separator) could land
     * outside Pictures, so it is refused: nothing is written and the answer is null, as it is when
     * the store or the copy fails.
     */
    @JvmStatic
    fun save(context: Context, input: InputStream, fileName: String): Uri? {
        if (!isPlainName(fileName)) {
            AppLogger.error("FileSaveUtils refused name $fileName")
            return null
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToStore(context, input, fileName)
        } else {
            saveToFolder(context, input, fileName)
        }
    }

    /** True for a single path segment: not empty, not "." or "..", no separator and no NUL. */
    @JvmStatic
    fun isPlainName(fileName: String): Boolean =
        fileName.isNotEmpty() && fileName != "." && fileName != ".." &&
            fileName.none { it == '/' || it == '\\' || it == '\u0000' }

    private fun saveToStore(context: Context, input: InputStream, fileName: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, FileNames.getMimeType(fileName) ?: "image/*")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val out = resolver.openOutputStream(uri) ?: throw IOException("no stream for $uri")
            out.use { input.copyTo(it) }
            uri
        } catch (e: IOException) {
            // A half-written entry would show as a broken picture, so it is removed again.
            AppLogger.error("FileSaveUtils save failed $fileName", e)
            resolver.delete(uri, null, null)
            null
        }
    }

    private fun saveToFolder(context: Context, input: InputStream, fileName: String): Uri? {
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return try {
            dir.mkdirs()
            val file = File(dir, fileName)
            FileOutputStream(file).use { input.copyTo(it) }
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            Uri.fromFile(file)
        } catch (e: IOException) {
            AppLogger.error("FileSaveUtils save failed $fileName", e)
            null
        }
    }
}
