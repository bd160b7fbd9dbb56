/*
 * Handles a feedback dialog button: when the input is non-empty, it builds a mailto SENDTO intent
 * with a fixed recipient, subject and the typed text, and starts it only if some activity can
 * handle it. Empty input sends nothing, but the dialog click is still tracked.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity

class FeedbackEmailListener(private val input: EditText, private val host: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val content: String = input.text.toString()
        if (!TextUtils.isEmpty(content)) {
            val email = Intent(Intent.ACTION_SENDTO)
            email.data = Uri.parse("mailto:")
            email.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
            email.putExtra(Intent.EXTRA_SUBJECT, "WA Feedback")
            email.putExtra(Intent.EXTRA_TEXT, content)
            host.let {
                // Checking resolveActivity first avoids an ActivityNotFoundException when no mail
                // app is installed; the click then does nothing.
                if (email.resolveActivity(it.packageManager) != null) {
                    it.startActivity(email)
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
