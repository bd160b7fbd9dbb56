package app.analytics

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.fenrolia.chat.ios.AppContext
import androidx.core.content.ContextCompat
import app.constants.MediaStatusConstants

/**
 * The Status Saver and WhatsDelete access checks. Each returns true while the access is still
 * MISSING (the permission screen shows a row while its check is true).
 */
object PermissionUtil {

    /** True while no read grant is persisted for the messaging app's media folder tree. */
    fun checkWhatsApp(cr: ContentResolver): Boolean =
        cr.persistedUriPermissions.none {
            it.isReadPermission && it.uri.toString() == MediaStatusConstants.WHATSAPP_MEDIA_TREE
        }

    /** True while the media (or, before API 33, storage) read permission is not granted. */
    fun checkStorage(): Boolean {
        val context = AppContext.context!!
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        return permissions.any {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /** True while this app is not an enabled notification listener. */
    fun checkNotification(cr: ContentResolver): Boolean {
        val enabled = Settings.Secure.getString(cr, "enabled_notification_listeners").orEmpty()
        val pkg = AppContext.context!!.packageName
        return enabled.split(':').none { it.substringBefore('/') == pkg }
    }

    /** True once the grant that [checkWhatsApp] looks for is persisted. */
    fun hasPersistedFolderPermission(cr: ContentResolver): Boolean = !checkWhatsApp(cr)

    /** True once the permission that [checkStorage] looks for is granted. */
    fun hasStoragePermission(): Boolean = !checkStorage()
}
