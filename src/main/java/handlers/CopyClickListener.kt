/*
 * Copies the repeat-text result into the clipboard.
 */
package handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.RepetTextActivity

/** Copy button of the repeat-text tool (action 1): puts the result text on the clipboard. */
class CopyClickListener(val host: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only action 1 does anything here; for any other action the click is just tracked.
        when (action) {
            1 -> {
                val activity = host as RepetTextActivity
                val text = activity.getBinding().etResultText.text.toString()
                // An empty result copies nothing and shows no toast.
                if (text.isNotEmpty()) {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip's label is the package name, and its text is the result.
                    clipboard.setPrimaryClip(ClipData.newPlainText(activity.packageName, text))
                    ToastUtils.showShort(activity.getString(R.string.repet_text_copied))
                }
            }
        }
        // Tracking runs after the copy, for every click and every action.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
