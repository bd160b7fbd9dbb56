/*
 * Dialog that starts loading a reward video ad as soon as its view is created. Once the ad has
 * loaded, it hands the ad to AdManager for display and closes itself. Reward and close events come
 * back through the onRewarded and onAdClosed handlers, which the caller sets, by way of
 * FragmentRewardListener and InterstitialAdListener. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView, so those two calls must stay paired.
 */
package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ad.AdManager
import app.binding.RewardBinding
import app.events.RewardEvent
import app.listeners.NavigationClickListener
import ads.callback.AdCallback
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: RewardBinding? = null
    var onRewarded: (() -> Unit)? = null
    var onAdClosed: (() -> Unit)? = null
    /**
     * Stops a second ad from being shown if onAdLoaded fires more than once for the same view.
     */
    var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        EventBus.getDefault().register(this)
        this.binding = RewardBinding.inflate(inflater)
        binding?.closeButton?.setOnClickListener(
            NavigationClickListener(
                this,
                4
            )
        )
        // Reset on each view creation, so a recreated view can show an ad again.
        rewarded = false
        val adCallback = object : AdCallback {
            override fun onAdLoaded(adObject: AdObject<*>?) {
                if (!rewarded) {
                    // If the fragment is detached, activity is null and no ad is shown, but
                    // rewarded is still set and the dialog is still dismissed.
                    activity?.let {
                        AdManager.showRewardVideoAd(
                            it,
                            it::class.java.simpleName,
                            FragmentRewardListener(this@RewardFragment),
                            InterstitialAdListener(
                                it,
                                this@RewardFragment
                            )
                        )
                    }
                    rewarded = true
                }
                // The dialog is dismissed on every load callback, whether or not an ad was shown.
                dismiss()
            }

            override fun onAdFailed(error: LoadAdError?) {}

            override fun onAdClick() {}

            override fun onAdClose() {
                onAdClosed?.invoke()
            }
        }
        // Loading starts at view creation, so each time the dialog's view is created a new ad
        // request is made.
        AdManager.loadRewardVideoAd(adCallback)
        return binding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reward(event: RewardEvent) {
        throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
