/*
 * Runs one of four click actions, picked by the constructor's action code, and casts host to the
 * type that branch needs, so pairing a code with the wrong host throws ClassCastException. Code 0
 * asks the main screen to show its rating dialog. Code 1 builds a chat link from the
 * direct-message form and copies it to the clipboard. Code 2 reports choice 1 to the message
 * fragment, and any other code shows the media screen's confirm dialog. After whichever branch
 * runs, the click is passed to the ThinkingData auto-track helper.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.DirectMessageActivity
import app.analytics.AdAnalyticsReporter
import app.popup.MessageFragment
import app.media.MediaDetailFragment

// Click handler shared by several screens; [action] picks the branch for the given host.
class ActionClickListener(val host: Any, val action:Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            0->{
                val context = host as MainActivity
                context.showRateUsDialog()
            }
            1->{
                val context = host as DirectMessageActivity
                // Trimming makes a number of only spaces count as empty, so it gets the error
                // toast instead of a link.
                val phoneNumber = context.getBinding().phoneInput.text.toString().trim()
                val message = context.getBinding().messageInput.text.toString()
                if (phoneNumber.isNotEmpty()) {
                    val s=StringBuilder()
                    s.append("https://wa.me/")
                    s.append(context.getBinding().countryCodeText.text)
                    s.append(phoneNumber)
                    s.append("?text=")
                    // Encoding keeps spaces, '&' or '?' in the message from breaking the query
                    // string.
                    s.append(Uri.encode(message))
                    val link = s.toString()
                    val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(Utils.getApp().packageName, link)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils.showShort(context.getString(R.string.copied))
                } else {
                    ToastUtils.showShort(context.getString(R.string.incorrect_number))
                }
                // The event is reported whether or not a link was copied.
                AdAnalyticsReporter.reportNormalEvent("DirectChat_DirectLink")
            }
            2->{
                val context = host as MessageFragment
                context.onSelected?.invoke(1)
            }
            else->{
                val context = host as MediaDetailFragment
                context.confirmDialog?.show(context.childFragmentManager, "")
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)

    }

}
