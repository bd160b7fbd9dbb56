/*
 * Closes the activity's unlock dialog if present, then always makes its view pager visible and
 * logs an onReward event.
 */
package app.view.handler

import android.view.View
import app.analytics.AppLogger
import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity

class DismissSheetOnRewardAction(private val activity: WhatsDeleteActivity) : () -> Unit {

    override fun invoke() {
        activity.unlockDialog?.dismiss()
        activity.binding.viewPager.visibility = View.VISIBLE
        AppLogger.log("onReward")
    }
}
