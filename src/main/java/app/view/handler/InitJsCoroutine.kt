package app.view.handler

import android.webkit.WebView
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Re-runs the given script in the page once a second.
suspend fun initJsCoroutine(activity: WhatsWebActivity, js: Ref.ObjectRef<String>) {
    // Ends only when the coroutine is cancelled, at delay. A null webView skips that tick. A null
    // script throws.
    for (i in 0 until Int.MAX_VALUE) {
        val webView: WebView? = activity.webView
        webView?.evaluateJavascript(js.element!!, null)
        delay(1000)
    }
}
