package app.media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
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
   * toast.
   */
  suspend fun run() {
    withContext(Dispatchers.IO) {
      val file = File(fragment.path!!)
      if (FileNames.isVideo(fragment.mimeType)) {
        saveVideo(file.path, file.name)
        ToastUtils.showShort(fragment.getString(R.string.saved_album))
      } else if (FileNames.isImage(fragment.mimeType)) {
        // Images are saved under "save_" plus the original file name.
        check(fragment.requireContext(), file, "save_${file.name}")
        ToastUtils.showShort(fragment.getString(R.string.saved_album))
      }
    }
  }

  fun saveVideo(fileloc: String, name: String) {
    val contentValues = ContentValues().apply {
      // Prefixing the current millisecond time keeps repeated saves of one file from sharing a
      // display name.
      put(MediaStore.Video.Media.DISPLAY_NAME, (System.currentTimeMillis()).toString() + name)
      put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
      put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
    }
    var contentUri: Uri? = MediaStore.Video.Media.EXTERNAL_CONTENT_URI //默认为外部存储
    val resolver = MyApplication.GlobalAccess.getApplication().contentResolver
    val uri = resolver.insert(contentUri!!, contentValues)
    try {
      val op = resolver.openOutputStream(uri!!)
      val fis = FileInputStream(fileloc)
      // The file is copied in 4096-byte chunks until read returns -1 at end of file.
      val buf = ByteArray(4096)
      while (true) {
        val c = fis.read(buf)
        if (c == -1) break
        op!!.write(buf, 0, c)
      }
      op!!.close()
      fis.close()
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  private fun check(context: Context, file: File, filename: String) {
    if (file.canRead() && file.exists()) {
      file.inputStream().use {
        FileSaveUtils.save(context, it, filename)
      }
    } else {
      // An unreadable or missing file is only logged, and the caller still shows the saved toast.
      AppLogger.error("check: read file error: $file")
    }
  }
}
