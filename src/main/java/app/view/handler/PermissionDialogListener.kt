package app.view.handler

import android.content.Intent
import app.ad.AdManager
import app.analytics.Prefs
import app.popup.UnlockDialog
import com.fenrolia.chat.ios.view.activity.PermissionActivity
import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity

/**
 * UnlockDialog onConfirm from PermissionActivity type 2 (runs when the reward ad closes): opens
 * WhatsDelete only if the unlock was granted (or the user is VIP); otherwise the user stays here.
 */
class PermissionDialogListener(
    private val host: PermissionActivity,
    private val dialog: UnlockDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        if (!AdManager.isVip && !Prefs.isUnlocked()) return
        val whatsDelete = Intent(host, WhatsDeleteActivity::class.java)
        whatsDelete.putExtra("ACTIVITY_SHOW_AD", true)
        host.startActivity(whatsDelete)
        host.finish()
    }
}
