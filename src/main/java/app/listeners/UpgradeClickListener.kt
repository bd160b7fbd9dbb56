/*
 * Dispatches clicks by kind, casting target to each branch's host type; the default 4 falls into
 * the download branch. Kind 0 opens BuyActivity with type 1 and source removeads, 1 opens
 * notification-listener settings for MyNotificationService, 2 asks for confirmation before
 * clearing web data, 3 confirms exit, and any other value starts a media download. A target that
 * does not match its kind throws ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dialog.ConfirmDialog
import app.media.MediaPreviewFragment
import app.media.NormalMediaDownloadJob
import app.popup.ExitFragment
import app.view.handler.ClearWebDataAction
import app.view.handler.ReloadWebAction
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.AppUtils
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.service.MyNotificationService
import com.fenrolia.chat.ios.view.activity.BuyActivity
import com.fenrolia.chat.ios.view.activity.PermissionActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class UpgradeClickListener(
    val target: Any,
    val kind: Int = 4
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val host = target as MainActivity
                host.startActivity(Intent(host, BuyActivity::class.java).apply {
                    putExtra("type", 1)
                    putExtra("source", "removeads")
                })
            }

            1 -> {
                val host = target as PermissionActivity
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).apply {
                    // cn is the package name, a slash and the service class name; it is put both
                    // as a plain extra and inside a Bundle, so it is available under both settings
                    // keys.
                    val cn: String = AppUtils.getAppPackageName() + "/" + MyNotificationService::class.java.name
                    putExtra(":settings:fragment_args_key", cn)
                    val bundle = Bundle()
                    bundle.putString(":settings:fragment_args_key", cn)
                    putExtra(":settings:show_fragment_args", bundle)
                }
                // Request code 401 lets PermissionActivity tell this settings return apart from
                // others.
                host.startActivityForResult(intent, 401)
            }

            2 -> {
                val host = target as WhatsWebActivity
                val dialog = ConfirmDialog.newInstance(
                    title = host.getString(R.string.clear_title),
                    message = host.getString(R.string.clear_msg),
                    positiveButton = host.getString(R.string.btn_ok),
                    negativeButton = host.getString(R.string.btn_cancel)
                )
                // Both handlers are set before show(), so they are in place before either button
                // can be pressed.
                dialog.onConfirm = ClearWebDataAction(dialog, host)
                dialog.onCancel = ReloadWebAction(dialog, host)
                dialog.show(host.supportFragmentManager, "")
            }

            3 -> {
                val host = target as ExitFragment
                // onConfirm may be null; it runs first, then the dialog is dismissed and the
                // hosting activity finished, and requireActivity throws IllegalStateException if
                // the fragment is no longer attached.
                host.onConfirm?.invoke()
                host.dismiss()
                host.requireActivity().finish()
            }

            else -> {
                val host = target as MediaPreviewFragment
                // The download job runs in the fragment's lifecycleScope, which is cancelled when
                // the fragment is destroyed.
                host.lifecycleScope.launch { NormalMediaDownloadJob(host).run() }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
