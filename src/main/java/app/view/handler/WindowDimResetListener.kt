/*
 * When the popup is dismissed, sets the activity window's alpha back to 1 so the window is fully
 * opaque.
 */
package app.view.handler

import android.view.WindowManager
import android.widget.PopupWindow
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class WindowDimResetListener(private val activity: WhatsWebActivity) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val layoutParams: WindowManager.LayoutParams = activity.window.attributes
        layoutParams.alpha = 1f
        // Reassigning attributes is what makes the window apply the new alpha.
        activity.window.attributes = layoutParams
    }
}
