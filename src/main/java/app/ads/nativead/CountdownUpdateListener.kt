/*
 * On each frame, the animated Int is divided by 1000 and shown on the close view; integer division
 * truncates, so 4999 shows 4.
 */
package app.ads.nativead

import android.animation.ValueAnimator
import com.blankj.utilcode.util.Utils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.view.NativeFullActivity

class CountdownUpdateListener(
    val activity: NativeFullActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val countdown = animator.animatedValue as Int
        activity.closeView?.text =
            Utils.getApp().getString(R.string.close_countdown, countdown / 1000)
    }
}
