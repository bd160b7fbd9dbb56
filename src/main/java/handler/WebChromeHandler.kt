package handler

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client of an in-app page: the page title becomes the activity's title.
 */
class WebChromeHandler(private val activity: Activity) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (!title.isNullOrEmpty()) activity.title = title
    }
}
