package app.constants

import android.net.Uri

/** The saved state of a status (StatusMediaBean.statue) and the messaging app's media folder URIs. */
object MediaStatusConstants {
    /** Not saved, or its saved copy was deleted. */
    const val STATUS_DELETED = 0

    /** Copied to the saved folder. */
    const val STATUS_DOWNLOADED = 1
    const val DOWNLOADED = STATUS_DOWNLOADED
    const val STATUS_DONE = STATUS_DOWNLOADED

    /** The tree whose read grant the folder picker persists. */
    const val WHATSAPP_MEDIA_TREE =
        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia"

    /** The folder the picker opens on (its initial URI). */
    @JvmField
    val WHATSAPP_MEDIA_URI: Uri = Uri.parse(
        "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia"
    )

    /** The same as [WHATSAPP_MEDIA_URI]. */
    @JvmField
    val DEFAULT_FOLDER_URI: Uri = WHATSAPP_MEDIA_URI
}
