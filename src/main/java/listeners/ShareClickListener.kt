package listeners

import android.content.Intent
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.view.activity.RepetTextActivity

/** Share button of the repeat-text tool (action 2): sends the result text as plain text. */
class ShareClickListener(val host: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            2 -> {
                val activity = host as RepetTextActivity
                val text = activity.getBinding().etResultText.text.toString()
                // An empty result has nothing to share.
                if (text.isNotEmpty()) {
                    val share = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    activity.startActivity(Intent.createChooser(share, "share"))
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
