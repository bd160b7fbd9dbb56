package app.view.handler

import app.analytics.Prefs
import com.fenrolia.chat.ios.view.activity.WhatsView
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

/** The display mode chosen in ChoiceFragment from the web client's more menu: kept, saved and applied by a reload. */
class FragmentCallback(private val activity: WhatsWebActivity) : (Int) -> Unit {

    override fun invoke(mode: Int) {
        activity.currentMode = mode
        Prefs.put(mode, "WHATS_WEB_MODE")
        (activity.webView as? WhatsView)?.mode = mode
        activity.webView?.reload()
    }
}
