/*
 * Runs one of four toolbar actions, picked by the action code, each casting host to its expected
 * type. It can open the language screen, toggle keep-screen-on for the web screen and update its
 * icon, report choice 3 to the message fragment, or copy the current media file. The copy runs in
 * a coroutine, so click tracking fires as soon as the copy is launched, not when it finishes.
 */
package app.listeners

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.LanguageActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import kotlinx.coroutines.launch
import app.popup.MessageFragment
import app.media.copyFileCoroutine
import app.media.MediaDetailFragment

// Click handler shared by several screens; [action] picks the branch for the given host.
class ToolbarClickListener(val host:Any, val action:Int):View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                val context = host as MainActivity
                val intent = Intent(context, LanguageActivity::class.java)
                // The false "first" extra opens the language screen as a settings visit, not as a
                // first launch.
                intent.putExtra("first", false)
                context.startActivity(intent)
            }
            1->{
                val context= host as WhatsWebActivity
                // The branch reads screenMayTurnOff before the flip at the end. So a click while it is
                // true adds the keep-screen-on flag and "on" icon, and the next click reverses both.
                if (context.screenMayTurnOff) {
                    context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    // getDrawable can return null; setImageDrawable(null) would then just clear
                    // the icon.
                    val onImg: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.ic_keepon_whatsweb)
                    context.getBinding().keepScreenIcon.setImageDrawable(onImg)
                    ToastUtils.showShort(context.getString(R.string.keepscreenon))
                } else {
                    context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    val offImg: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.ic_keepoff_whatsweb)
                    context.getBinding().keepScreenIcon.setImageDrawable(offImg)
                    ToastUtils.showShort(context.getString(R.string.screenreleased))
                }
                context.screenMayTurnOff=!context.screenMayTurnOff
            }
            2->{
                val context = host as MessageFragment
                // The value 3 marks this toolbar option, where ActionClickListener sends 1 and
                // OptionClickListener sends 2 to the same callback.
                context.onSelected?.invoke(3)
            }
            else->{
                val context = host as MediaDetailFragment
                // The copy runs in the fragment's lifecycleScope, which starts on the main thread
                // and is cancelled when the fragment is destroyed, so an unfinished copy stops
                // with the screen.
                context.lifecycleScope.launch {
                    copyFileCoroutine(context)
                }
            }

        }
        // Tracking is not delayed by the copy launched above.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }

}
