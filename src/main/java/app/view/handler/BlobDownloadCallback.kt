package app.view.handler

import android.webkit.ValueCallback
import app.analytics.AppLogger

/**
 * Result of the page's blobToB64(url, mime) call started by [WebDownloadListener]. The file itself
 * arrives later through the page bridge (WhatsView.WebCallback.onBase64Received); this only logs.
 */
class BlobDownloadCallback(
    private val url: String,
    private val mimeType: String,
    private val contentLength: Long
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        AppLogger.log("blobToB64 url $url mime $mimeType length $contentLength result $value")
    }
}
