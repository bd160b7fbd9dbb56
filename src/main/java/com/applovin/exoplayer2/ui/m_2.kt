package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator
import com.blankj.utilcode.util.Utils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.view.AdmobNativeFullActivity

/**
 * Animator update listener; [kind] picks what [target] is. Kind 1: the AdmobNativeFullActivity
 * countdown, whose close view shows the whole seconds left.
 */
class m_2(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            1 -> {
                val activity = target as AdmobNativeFullActivity
                val countdown = animator.animatedValue as Int
                activity.closeView?.text = Utils.getApp().getString(R.string.close_countdown, countdown / 1000)
            }
        }
    }
}
