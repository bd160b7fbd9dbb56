package app.view.handler

import android.webkit.ValueCallback
import app.analytics.AppLogger

/** Result of the page's toggleDarkMode() call; the icon follows WhatsWebActivity.lightMode, so this only logs. */
class DarkModeResultCallback : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        AppLogger.log("toggleDarkMode result $value")
    }
}
