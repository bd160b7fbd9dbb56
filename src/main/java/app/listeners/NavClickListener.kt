/*
 * Runs one of four navigation actions, with code 3 as the default, which falls into the media
 * preview branch. Code 0 opens the web tip screen: if the stored BEING_SPIED_ON flag is true, that
 * screen is told to skip its own ad and an interstitial is requested here; otherwise the screen
 * shows the ad itself. Code 1 routes from the permission screen by its type, to the status saver
 * or, when neither VIP nor unlocked, through an unlock dialog. Code 2 opens a dimmed "more" popup,
 * and the default opens the previewed file in an outside app.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.PermissionActivity
import com.fenrolia.chat.ios.view.activity.StatusSaverActivity
import com.fenrolia.chat.ios.view.activity.TipWhatsWebActivity
import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import app.analytics.AdAnalyticsReporter
import app.analytics.FileNames
import app.analytics.Prefs
import app.ad.AdManager
import app.popup.UnlockDialog
import app.media.MediaPreviewFragment
import ui.adapter.DispatchClickListener
import app.view.handler.HowItWorksClickListener
import app.view.handler.PermissionDialogListener
import app.view.handler.PermissionRejectListener
import app.view.handler.WindowDimResetListener

// Click handler shared by several screens; [action] picks the branch for the given host.
class NavClickListener(val host: Any, val action:Int = 3):View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                val host=host as MainActivity
                // The default false means that, until the flag is stored, the else branch runs and
                // the tip screen handles the ad itself.
                if (Prefs.get(false, "BEING_SPIED_ON") as Boolean) {
                    val teach = Intent(host, TipWhatsWebActivity::class.java)
                    teach.putExtra("ACTIVITY_SHOW_AD", false)
                    host.startActivity(teach)
                    // The ad is requested after the tip screen has been started.
                    AdManager.showAd(host, "SHOW_NATIVE_INTERSTITIAL_AD", "TipWhatsWebActivity")
                } else {
                    val teach = Intent(host, TipWhatsWebActivity::class.java)
                    teach.putExtra("ACTIVITY_SHOW_AD", true)
                    host.startActivity(teach)
                }
                AdAnalyticsReporter.reportNormalEvent("Open_BeWatched")
            }
            1->{
                val host=host as PermissionActivity
                // Only types 1 and 2 are handled; any other type leaves the click with no effect
                // apart from tracking.
                when (host.type) {
                    1 -> {
                        val statusIntent = Intent(host, StatusSaverActivity::class.java)
                        statusIntent.putExtra("ACTIVITY_SHOW_AD", true)
                        host.startActivity(statusIntent)
                        AdAnalyticsReporter.reportNormalEvent("StatusSaver_AllowAccess")
                        // Finishing the permission screen keeps Back from returning to it after
                        // access is granted.
                        host.finish()
                    }
                    2 -> {
                        AdAnalyticsReporter.reportNormalEvent(" WhatsDeleted_AllowAccess")
                        // The unlock dialog is shown only when the user is neither VIP nor already
                        // unlocked; otherwise the deleted-messages screen opens directly.
                        if (!AdManager.isVip && !Prefs.isUnlocked()) {
                            val dialog = UnlockDialog()
                            val bundle = Bundle()
                            bundle.putString("param1", "")
                            bundle.putString("param2", "")
                            dialog.arguments = bundle
                            dialog.show(host.supportFragmentManager,"")
                            // Confirm and successful purchase both get a PermissionDialogListener,
                            // while cancel gets the reject listener, each given the host and the
                            // dialog.
                            dialog.onConfirm= PermissionDialogListener(host,dialog)
                            dialog.onBuySuccess = PermissionDialogListener(host, dialog)
                            dialog.onCancel= PermissionRejectListener(host,dialog)
                        } else {
                            val whatsDelete = Intent(host, WhatsDeleteActivity::class.java)
                            whatsDelete.putExtra("ACTIVITY_SHOW_AD", true)
                            host.startActivity(whatsDelete)
                            host.finish()
                        }
                    }
                }
            }
            2->{
                val host=host as WhatsWebActivity
                host.let {
                    val morePopupWindow = PopupWindow()
                    val view: View = View.inflate(host, R.layout.more_popup, null)
                    morePopupWindow.contentView = view
                    morePopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                    morePopupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
                    // A background drawable is set because PopupWindow needs one on older Android
                    // versions for touches outside it to dismiss it.
                    morePopupWindow.setBackgroundDrawable(ColorDrawable())
                    morePopupWindow.isOutsideTouchable = true
                    // The negative x offset shifts the popup 20dp left of the button's left edge.
                    morePopupWindow.showAsDropDown(
                        host.getBinding().moreButton,
                        -SizeUtils.dp2px(20f), 0
                    )
                    val instruction = view.findViewById<AppCompatTextView>(R.id.how_to_use)
                    val disclose = view.findViewById<AppCompatTextView>(R.id.disclose)
                    // Both menu items get the popup as well as the host, so they can act on the
                    // popup.
                    instruction.setOnClickListener(HowItWorksClickListener(morePopupWindow,host))
                    disclose.setOnClickListener(DispatchClickListener(1,morePopupWindow,host))
                    // The host window is dimmed to half opacity while the popup is open; this
                    // branch never restores it, and the dismiss listener receives the host.
                    val lp = host.window.attributes
                    lp.alpha = 0.5f
                    host.window.attributes = lp
                    morePopupWindow.setOnDismissListener(WindowDimResetListener(host))
                }
            }
            else->{
                val host=host as MediaPreviewFragment
                val filePath=host.path
                // With a null path the click opens nothing.
                filePath?.let {
                    val context=host.requireContext()
                    val mime = FileNames.getMimeType(it)
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = FileNames.getUri(it)
                    // If no MIME type is found, neither data nor type is set on the intent, and it
                    // goes out with no file attached.
                    mime?.let {
                        intent.setDataAndType(uri, mime)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // When no installed app can view the file, a toast is shown and nothing
                    // crashes.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showShort("没有找到合适的应用程序来打开此文件")
                    }
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)

    }

}
