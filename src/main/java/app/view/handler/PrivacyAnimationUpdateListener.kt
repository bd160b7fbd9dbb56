/*
 * Animator update listener that rewrites the agree button's label on every frame with the whole
 * seconds left in the countdown.
 */
package app.view.handler

import android.animation.ValueAnimator
import app.analytics.AppLogger
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.PrivacyActivity

class PrivacyAnimationUpdateListener(private val activity: PrivacyActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Remaining countdown, shown in whole seconds
        val value = (activity.delaySeconds - animation.currentPlayTime) / 1000
        // Example: delaySeconds 5000 with 2300 ms played gives (5000-2300)/1000 = 2, since integer
        // division truncates; that 2 is passed with the "s" unit to the format string.
        val message = activity.getString(
            R.string.agree_and_continue_s,
            value, "s"
        )
        AppLogger.debug( "value $value message $message")
        activity.binding().agreeButton.text = message
    }
}
