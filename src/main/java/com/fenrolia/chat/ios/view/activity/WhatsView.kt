package com.fenrolia.chat.ios.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.applovin.exoplayer2.b.b0_2

/**
 * The web client's WebView: a desktop user agent, JavaScript and DOM storage on, and the bridge
 * object [BRIDGE_NAME] through which the page scripts hand over downloads and the login and back
 * states, forwarded to [callback].
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class WhatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** What the page reports, called on the bridge thread (not the main thread). */
    interface WebCallback {
        fun onBase64Received(base64: String, mimeType: String, suffix: String, name: String?)
        fun onUserStateChanged(hasUser: Boolean)
        fun onBackIconChanged(hasUser: Boolean)
    }

    var callback: WebCallback? = null

    /**
     * True once the page has shown its logged-out state in this view, so the next logged-in state
     * is a new login; b0_2 reports that login once and clears the flag.
     */
    @Volatile
    var firstUser = false

    /** Script run once after every page load (remote config). */
    var pageScript: String? = null

    /** The last login state the page reported, null before the first report. */
    @Volatile
    private var loggedIn: Boolean? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.userAgentString = DESKTOP_USER_AGENT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        addJavascriptInterface(Bridge(), BRIDGE_NAME)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                pageScript?.takeIf { it.isNotEmpty() }?.let { view.evaluateJavascript(it, null) }
            }
        }
    }

    /** The methods the page scripts call; the WebView runs them on its bridge thread. */
    private inner class Bridge {

        /**
         * A downloaded file: [base64] is bare Base64 or a data URL; an empty [suffix] is taken from
         * the mime type ("application/pdf" gives ".pdf").
         */
        @JavascriptInterface
        fun onBase64Received(base64: String?, mimeType: String?, suffix: String?, name: String?) {
            val data = base64?.substringAfter("base64,")
            if (data.isNullOrEmpty()) return
            val mime = mimeType ?: ""
            val ext = if (suffix.isNullOrEmpty()) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)?.let { ".$it" } ?: ""
            } else {
                suffix
            }
            callback?.onBase64Received(data, mime, ext, name)
        }

        /** The login state; a change is also posted to b0_2, which reports a new login. */
        @JavascriptInterface
        fun onUserStateChanged(hasUser: Boolean) {
            callback?.onUserStateChanged(hasUser)
            if (loggedIn != hasUser) {
                loggedIn = hasUser
                if (!hasUser) firstUser = true
                post(b0_2(hasUser, this@WhatsView))
            }
        }

        @JavascriptInterface
        fun onBackIconChanged(hasUser: Boolean) {
            callback?.onBackIconChanged(hasUser)
        }
    }

    companion object {
        const val WEB_URL = "https://web.whatsapp.com/"

        const val BRIDGE_NAME = "Android"

        /** The page serves its full client only to desktop browsers. */
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/124.0.0.0 Safari/537.36"
    }
}
