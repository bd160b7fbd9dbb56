/*
 * Only the end of an animation on the full-screen native ad activity does anything: it turns the
 * activity's close view into a labelled close button.
 */
package app.ads.nativead

import android.animation.Animator
import app.listeners.ActivityClickListener
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.view.AdmobNativeFullActivity

class FullScreenAnimationListener(
    val activity: AdmobNativeFullActivity,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // closeView is nullable, so both calls are skipped when the activity has no close view.
        activity.closeView?.setText(R.string.native_full_close)
        activity.closeView?.setOnClickListener(
            ActivityClickListener(activity, 1),
        )
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
