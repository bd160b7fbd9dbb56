/*
 * Dispatches clicks by kind, casting target to each branch's host type; the default 4 falls
 * through to the share branch. Kind 0 attaches the banner to MainActivity's ad container, 1 drives
 * the storage and folder permission steps, 2 goes back in the web screen, 3 closes the rating
 * dialog, and any other value shares the previewed file. A target that does not match its kind
 * throws ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.os.Build
import android.view.View
import app.analytics.PermissionUtil
import app.analytics.FileNames
import app.analytics.AppLogger
import app.constants.MediaStatusConstants
import app.media.MediaPreviewFragment
import app.popup.RateUsFragment
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.view.activity.PermissionActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class PermissionClickListener(
    val target: Any,
    val kind: Int = 4
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val host = target as MainActivity

                val binding = host.binding()
                // The banner is attached on each click of this view, to the container in the
                // current binding.
                host.bannerHelper.attach(binding.adContainer)
            }

            1 -> {
                val host = target as PermissionActivity

                // Both checks are read once at click time, before any request is made.
                val granted = PermissionUtil.hasPersistedFolderPermission(host.contentResolver)
                val hasStorage = PermissionUtil.hasStoragePermission()
                // Without the storage permission, both paths call requestStoragePermission. Above
                // Android 10 (API 29), the folder picker opens once it is granted and no folder
                // grant is persisted yet. Otherwise nothing happens.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (!hasStorage) {
                        host.requestStoragePermission()
                    } else if (!granted) {
                        host.openFolderPicker(MediaStatusConstants.DEFAULT_FOLDER_URI)
                    }
                } else {
                    if (!hasStorage) {
                        host.requestStoragePermission()
                    }
                }
            }

            2 -> {
                val host = target as WhatsWebActivity
                host.onBackPressed()
            }

            3 -> {
                val host = target as RateUsFragment
                host.dismiss()
            }

            else -> {
                val host = target as MediaPreviewFragment
                // path may be null; then no chooser opens and the click is only tracked.
                host.path?.let {
                    val fileUri = FileNames.pathToUri(it)
                    AppLogger.debug("fileUri $fileUri")
                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, fileUri)
                        type = "*/*"
                    }
                    host.startActivity(Intent.createChooser(shareIntent, "share"))
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
