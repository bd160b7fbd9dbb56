package handler

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.view.activity.AgreementActivity

/**
 * Click on a terms link: kind 0 (the subscription screen's terms text) opens the in-app policy
 * page over the host activity.
 */
class TextLinkHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as Activity
        activity.startActivity(Intent(activity, AgreementActivity::class.java))
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
