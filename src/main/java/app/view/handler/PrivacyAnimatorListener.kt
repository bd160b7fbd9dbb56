/*
 * Acts only when the countdown animation ends: it enables the agree button, shows its container,
 * hides the countdown text and restores the plain label. Start, cancel and repeat are no-ops.
 */
package app.view.handler

import android.animation.Animator
import android.view.View
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.PrivacyActivity

class PrivacyAnimatorListener(private val activity: PrivacyActivity) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.binding().agreeButton.isEnabled = true
        activity.binding().agreeContainer.visibility = View.VISIBLE
        activity.binding().countdownText.visibility = View.GONE
        // Replaces the countdown text that the update listener kept writing.
        activity.binding().agreeButton.text = activity.getString(R.string.agree_and_continue)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
