package handler

import android.app.Activity
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper

/**
 * Close button of a screen's panel: kind 0 (the subscription screen's VIP panel) closes the host
 * activity.
 */
class ToolbarClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as Activity).finish()
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
