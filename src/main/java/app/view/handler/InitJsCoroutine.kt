package app.view.handler

import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Re-runs the given script in the page once a second.
suspend fun initJsCoroutine(activity: WhatsWebActivity, js: Ref.ObjectRef<String>) {
    // Ends only when the coroutine is cancelled, at delay. A null webView skips that tick. A null
    // script throws.
    for (i in 0 until Int.MAX_VALUE) {
        activity.webView?.evaluateJavascript(js.element!!, null)
        delay(1000)
    }
}
