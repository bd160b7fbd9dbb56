package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContract
import app.analytics.AppLogger
import app.constants.MediaStatusConstants

/**
 * Opens the system folder picker (ACTION_OPEN_DOCUMENT_TREE) at the messaging app's Media folder
 * (or at the given folder) and returns the chosen tree. When the chosen tree is that Media folder,
 * its read grant is persisted, as the status scan needs it after a restart.
 */
class OpenDocumentTreeContract : ActivityResultContract<Uri?, Uri?>() {

    private var appContext: Context? = null

    override fun createIntent(context: Context, input: Uri?): Intent {
        appContext = context.applicationContext
        return Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, input ?: MediaStatusConstants.WHATSAPP_MEDIA_URI)
            .addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri = if (resultCode == Activity.RESULT_OK) intent?.data else null
        if (uri != null && uri.toString() == MediaStatusConstants.WHATSAPP_MEDIA_TREE) {
            try {
                appContext?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                AppLogger.error("no persistable grant for $uri", e)
            }
        }
        return uri
    }
}
