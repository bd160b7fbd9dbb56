/*
 * Runs one of five click actions, picked by the action code, and casts host to the type that
 * branch expects. The actions are: share the store link, close the native ad or buy screen, toggle
 * and persist the line-break option, or launch the unlock dialog's result launcher. Click tracking
 * follows every branch.
 */
package app.listeners

import android.content.Intent
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.Utils
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import com.fenrolia.chat.ios.view.activity.BuyActivity
import com.fenrolia.chat.ios.view.activity.RepetTextActivity
import app.analytics.Prefs
import app.popup.UnlockDialog

// Click handler shared by several screens; [action] picks the branch for the given host.
class MenuClickListener(val host:Any, val action:Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            0->{
                val context = host as MainActivity
                // The link is built from the running app's own package name.
                val url = "https://play.google.com/store/apps/details?id=" + Utils.getApp().packageName
                val share = Intent()
                share.action = Intent.ACTION_SEND
                share.putExtra(Intent.EXTRA_TEXT, url)
                share.type = "text/plain"
                // No chooser is wrapped around the intent, so the system's default share handling
                // applies.
                context.startActivity(share)
            }
            1->{
                val context = host as NativeFullActivity
                context.finish()
            }
            2->{
                val context= host as BuyActivity
                context.finish()
            }
            3->{
                val context = host as RepetTextActivity
                // The flag is flipped first and then copied both to the checkbox and to
                // preferences, so the UI and the stored value stay the same.
                context.lineBreakEnabled=!context.lineBreakEnabled
                context.getBinding().cbLineBreak.isChecked=
                    context.lineBreakEnabled
                Prefs.put(
                    context.lineBreakEnabled,
                    "REPET_TEXT_LINE_BREAK"
                )
            }
            else->{
                val context = host as UnlockDialog
                // The pair is handed to whatever contract the dialog registered this launcher
                // with.
                context.resultLauncher.launch(Pair(1,"whatsdelete"))
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)

    }
}
