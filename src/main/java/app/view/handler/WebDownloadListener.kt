/*
 * Hands each web view download to the page's blobToB64 script; BlobDownloadCallback receives the
 * script's result together with the url, MIME type and length.
 */
package app.view.handler

import android.webkit.DownloadListener
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import org.json.JSONObject

internal class WebDownloadListener(private val activity: WhatsWebActivity) : DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        // quote turns each value into a valid JavaScript string literal.
        val script = "blobToB64(${JSONObject.quote(url)},${JSONObject.quote(mimetype)})"
        activity.webView?.evaluateJavascript(script, BlobDownloadCallback(url, mimetype, contentLength))
    }
}
