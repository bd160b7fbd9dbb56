/*
 * Confirm-dialog action: closes the dialog, wipes web storage and cookies, then reloads the web
 * view so the page starts fresh.
 */
package app.view.handler

import android.webkit.CookieManager
import android.webkit.WebStorage
import app.dialog.ConfirmDialog
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

internal class ClearWebDataAction(
    private val dialog: ConfirmDialog,
    private val activity: WhatsWebActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().setAcceptCookie(true)
        // Passing null skips the completion callback; flush then writes the cookie store to disk.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        activity.webView?.reload()
    }
}
