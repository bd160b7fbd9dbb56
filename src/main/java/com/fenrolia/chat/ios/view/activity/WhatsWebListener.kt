/*
 * Receives callbacks from a WhatsView web component on behalf of a WhatsWebActivity. Base64
 * payloads are decoded on the IO dispatcher into an image, video or other folder chosen by MIME
 * prefix. Each saved file is recorded in WhatsWebDatabase and a prefs flag is set; on success the
 * main thread shows the download tip and a toast. The login-state and back-icon callbacks toggle
 * views in the activity's binding, and login is tracked in the shared WebLoginState.isLogin. All
 * work runs in the activity's lifecycleScope, so it is cancelled when the activity is destroyed.
 */
package com.fenrolia.chat.ios.view.activity

import android.util.Base64
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import com.mbridge.msdk.video.signal.communication.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.FileNames
import utils.MyUtils
import app.analytics.Prefs
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

class WhatsWebListener(private val activity: WhatsWebActivity) : WhatsView.WebCallback {
    override fun onBase64Received(
        base64: String,
        mimeType: String,
        suffix: String,
        name: String?
    ) {
        activity.lifecycleScope.launch {
            // Decode the payload into the folder for its media type and record it
            val result = withContext(Dispatchers.IO) {
                // Image and video files get a timestamp name with a fixed extension, ignoring
                // suffix and name, so "image/jpeg" is still saved as a .png file.
                val file = when {
                    mimeType.startsWith("image/") -> {
                        val imageCacheDir =
                            File(FileNames.imageDir).apply { if (!exists()) mkdir() }
                        File(
                            imageCacheDir,
                            System.currentTimeMillis().toString() + ".png"
                        )
                    }

                    mimeType.startsWith("video/") -> {
                        val videoCacheDir =
                            File(FileNames.videoDir).apply { if (!exists()) mkdir() }
                        File(
                            videoCacheDir,
                            System.currentTimeMillis().toString() + ".mp4"
                        )
                    }

                    else -> {
                        val otherCacheDir =
                            File(FileNames.otherDir).apply { if (!exists()) mkdir() }
                        // A null or empty name falls back to timestamp plus suffix, for example
                        // 12345 with ".pdf" giving "12345.pdf".
                        val candidate = if (name.isNullOrEmpty()) {
                            File(
                                otherCacheDir,
                                System.currentTimeMillis().toString() + suffix
                            )
                        } else {
                            File(
                                otherCacheDir,
                                a_2.a(name, suffix)
                            )
                        }
                        // Only this branch uses the caller-supplied name, so only here must the
                        // resolved path be confined to otherCacheDir; a rejected path ends with
                        // false and no toast.
                        if (!isInsideDir(otherCacheDir, candidate)) {
                            MyUtils.log("donwload file invalid name $name")
                            return@withContext false
                        }
                        candidate
                    }
                }
                MyUtils.log("mediadownload name $name")
                try {
                    val bytes = base64.toByteArray()
                    // The whole payload is decoded in memory at once; malformed Base64 throws
                    // IllegalArgumentException, which the catch below turns into false.
                    val decodedImageData = Base64.decode(bytes, Base64.DEFAULT)
                    val inputStream = ByteArrayInputStream(decodedImageData)
                    // use closes the stream even when a write throws; bytes are copied in 4 KiB
                    // chunks.
                    FileOutputStream(file).use { outputStream ->
                        val buffer = ByteArray(4 * 1024)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    val fileType = FileNames.getFileType(file.path)
                    // The row is inserted only after the write completes, so a failed write leaves
                    // no row, while a failed insert leaves the file on disk without one.
                    WhatsWebDatabase.getDatabase().whatsMediaDao().insert(
                        WhatsMediaBean(
                            null,
                            file.name,
                            file.path,
                            null,
                            fileType,
                            System.currentTimeMillis(),
                            null,
                            null
                        )
                    )
                    Prefs.put(true, "WHATS_WEB_DOWNLOAD_SUCCESS")
                    MyUtils.log("donwload file download success file.path ${file.path}")
                    true
                } catch (e: Exception) {
                    MyUtils.log("donwload file Exception $e")
                    false
                }
            }
            // Failures end here with only the log line, so the user sees no error.
            if (!result) return@launch
            // View changes must happen on the main thread, after the IO block has returned.
            withContext(Dispatchers.Main) {
                activity.binding.ivDownloadTip.visibility = View.VISIBLE
                ToastUtils.showShort(activity.getString(R.string.save_success))
            }
        }
    }

    /**
     * Canonical paths resolve ".." parts and links before comparing, and the appended separator
     * stops a sibling such as /x/other2/a from matching base /x/other; the directory itself also
     * fails, and an IOException counts as outside.
     */
    private fun isInsideDir(dir: File, target: File): Boolean {
        return try {
            val base = dir.canonicalFile.path
            val path = target.canonicalFile.path
            path.startsWith(base + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    override fun onUserStateChanged(hasUser: Boolean) {
        MyUtils.debug("hasUserBoolean $hasUser ConstectWeb.isLogin ${WebLoginState.isLogin}")
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // ivSpy changes only when hasUser differs from WebLoginState.isLogin. The flag is then set every
                // time, so a repeated value leaves the view untouched.
                if (WebLoginState.isLogin != hasUser) {
                    if (hasUser) {
                        activity.binding.ivSpy.visibility = View.VISIBLE
                        MyUtils.debug("hasUser binding.ivSpy.visibility")
                    } else {
                        activity.binding.ivSpy.visibility = View.INVISIBLE
                        MyUtils.debug("hasUser binding.ivSpy.gone")
                    }
                }
                // The flag is stored on every call, after the comparison above has used the old
                // value.
                WebLoginState.isLogin = hasUser
            }
        }
    }

    override fun onBackIconChanged(hasUser: Boolean) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (hasUser) {
                    activity.binding.ivBack.visibility = View.VISIBLE
                } else {
                    // INVISIBLE hides the icon but keeps its layout space.
                    activity.binding.ivBack.visibility = View.INVISIBLE
                }
            }
        }
    }
}
