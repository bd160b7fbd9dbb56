/*
 * When the countdown animation ends, the close view changes from a countdown to the close label
 * and gets ClickHandler action 0, so a tap finishes the activity.
 */
package app.ads.nativead

import android.animation.Animator
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.view.NativeFullActivity

class CountdownAnimatorListener(val activity: NativeFullActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        activity.closeView?.setText(R.string.close)
        activity.closeView?.setOnClickListener(ClickHandler(activity, 0))
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
