/*
 * Handles a click according to the action code. Code 0 closes NativeFullActivity, 1 starts billing
 * for BuyActivity's yearly product and 2 clears RepetTextActivity's text field. Any other code
 * unlocks through UnlockDialog, by a reward video when AdManager allows one and otherwise by a
 * RewardFragment. The click is reported to ThinkingData tracking after every branch.
 */
package app.ads.nativead

import android.os.Bundle
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import com.fenrolia.chat.ios.view.activity.BuyActivity
import com.fenrolia.chat.ios.view.activity.RepetTextActivity
import app.popup.RewardFragment
import app.popup.UnlockAdListener
import app.popup.UnlockDialog
import app.popup.UnlockRewardListener
import app.ad.AdManager
import buy.BuyManager
import app.databinding.RepetTextBinding

/**
 * target must be the type that the action code expects; a mismatch throws ClassCastException at
 * the cast.
 */
class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as NativeFullActivity).finish()
            }

            1 -> {
                val activity = target as BuyActivity
                // With no yearly product loaded, the click does nothing beyond tracking.
                // selectedProduct is set before billing starts.
                activity.yearlyProduct?.let {
                    activity.selectedProduct = it
                    BuyManager.launchBillingFlow(
                        activity,
                        it,
                        activity.source
                    )
                }
            }

            2 -> {
                val activity = target as RepetTextActivity
                (activity.getBinding() as RepetTextBinding).etRepetText.setText(null)
            }

            else -> {
                val dialog = target as UnlockDialog
                if (AdManager.canShowAd(
                        dialog.requireActivity(),
                        "SHOW_REWARD_AD",
                        null
                    )
                ) {
                    // The video is shown only while the dialog still has an activity; otherwise
                    // nothing happens.
                    if (dialog.getActivity() != null) {
                        AdManager.showRewardVideoAd(
                            dialog.requireActivity(),
                            dialog.requireActivity().javaClass.simpleName,
                            UnlockRewardListener(dialog),
                            UnlockAdListener(dialog)
                        )
                    }
                } else {
                    // When no reward ad can be shown, a RewardFragment with empty param1 and
                    // param2 opens in the dialog's child fragment manager. UnlockDialog's
                    // DismissAction is wired to its close callback and UnlockAction to its reward
                    // callback.
                    val rewardFragment = RewardFragment()
                    val args = Bundle()
                    args.putString("param1", "")
                    args.putString("param2", "")
                    rewardFragment.setArguments(args)
                    rewardFragment.onAdClosed = UnlockDialog.DismissAction(dialog)
                    rewardFragment.onRewarded = UnlockDialog.UnlockAction(dialog)
                    rewardFragment.show(dialog.getChildFragmentManager(), "")
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }

}
