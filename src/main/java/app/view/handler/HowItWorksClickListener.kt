/*
 * Click handler that closes the given popup, then builds and shows a single-button, cancelable
 * alert with the how-it-works title and text, and finally reports the click to the ThinkingData
 * auto-tracker.
 */
package app.view.handler

import android.view.View
import android.widget.PopupWindow
import app.dialog.AlertDialogs
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class HowItWorksClickListener(
    private val popupWindow: PopupWindow,
    private val activity: WhatsWebActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The popup is dismissed first so it is not left on screen beneath the alert.
        popupWindow.dismiss()
        val builder = AlertDialogs.Builder(activity)
        builder.title = activity.getString(R.string.whatsweb_how_works_title)
        builder.message = activity.getString(R.string.whatsweb_how_works_content)
        builder.singleButton()
        builder.cancelable = true
        builder.positiveText = activity.getString(R.string.common_confirm)
        builder.positiveListener = HowItWorksConfirmListener()
        builder.create()
            .show()
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
