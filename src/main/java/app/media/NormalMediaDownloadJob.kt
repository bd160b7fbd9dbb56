package app.media

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import app.analytics.AppLogger
import app.analytics.FileNames
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.FileSaveUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

internal class NormalMediaDownloadJob(private val fragment: MediaPreviewFragment) {
  /**
   * Videos and images are told apart by mime type. Any other type saves nothing and shows no
   * toast, nor does a save that fails.
   */
  suspend fun run() {
    withContext(Dispatchers.IO) {
      val file = File(fragment.path!!)
      if (FileNames.isVideo(fragment.mimeType)) {
        if (saveVideo(file.path, file.name)) {
          ToastUtils.showShort(fragment.getString(R.string.saved_album))
        }
      } else if (FileNames.isImage(fragment.mimeType)) {
        // Images are saved under "save_" plus the original file name.
        if (saveImage(fragment.requireContext(), file, "save_${file.name}")) {
          ToastUtils.showShort(fragment.getString(R.string.saved_album))
        }
      }
    }
  }

  /** True when the copy is complete; a failed copy removes the entry it inserted. */
  fun saveVideo(filePath: String, name: String): Boolean {
    val contentValues = ContentValues().apply {
      // Prefixing the current millisecond time keeps repeated saves of one file from sharing a
      // display name.
      put(MediaStore.Video.Media.DISPLAY_NAME, (System.currentTimeMillis()).toString() + name)
      put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
      put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
    }
    val resolver = MyApplication.GlobalAccess.getApplication().contentResolver
    val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues) //默认为外部存储
    try {
      resolver.openOutputStream(uri!!)!!.use { output ->
        FileInputStream(filePath).use { input ->
          // The file is copied in 4096-byte chunks until read returns -1 at end of file.
          val buf = ByteArray(4096)
          while (true) {
            val count = input.read(buf)
            if (count == -1) break
            output.write(buf, 0, count)
          }
        }
      }
      return true
    } catch (e: IOException) {
      e.printStackTrace()
      uri?.let { resolver.delete(it, null, null) }
      return false
    }
  }

  /** True when the picture was saved; FileSaveUtils answers null when it was not. */
  private fun saveImage(context: Context, file: File, filename: String): Boolean {
    if (file.canRead() && file.exists()) {
      return file.inputStream().use {
        FileSaveUtils.save(context, it, filename) != null
      }
    } else {
      // An unreadable or missing file is logged, and the caller shows no saved toast.
      AppLogger.error("check: read file error: $file")
      return false
    }
  }
}
