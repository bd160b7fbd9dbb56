/*
 * Exit confirmation dialog that shows an optional custom message and, when the ad rules allow it
 * for the "Exit" page, a native ad inside its container. The text comes from arguments built by
 * Factory.newInstance. The view is inflated in onCreateView, and the binding and the ad are
 * released in onDestroyView, so the single adHelper instance spans both steps. Confirm and cancel
 * clicks go to listener objects that receive the fragment itself.
 */
package app.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import app.binding.ExitBinding
import app.listeners.RouteClickListener
import app.listeners.UpgradeClickListener

class ExitFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var text: String? = null
    var binding: ExitBinding? = null
    var onConfirm: (() -> Unit)? = null
    val adHelper = NativeAdManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            text = it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ExitBinding.inflate(inflater)
        // Null or empty text keeps the layout's default message.
        if (!TextUtils.isEmpty(text)) {
            binding?.textView?.text = text
        }
        if (AdManager.canShowAdForPage("Exit", "SHOW_NATIVE_NORMAL_AD")) {
            // binding was assigned just above, so the non-null assertion holds here.
            adHelper.showNativeAd(requireActivity(), binding!!.flContainer)
        }
        binding?.confirmButton?.setOnClickListener(
            UpgradeClickListener(
                this,
                3
            )
        )
        binding?.cancelButton?.setOnClickListener(RouteClickListener(this, 3))

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before the ad is released, so the fragment keeps no view
        // reference after its view is gone.
        binding = null
        adHelper.destroyAd()
    }

    class Factory {

        companion object {

            fun newInstance(text: String) = ExitFragment().apply {
                arguments = Bundle().apply {
                    // "param2" is written empty, and onCreate reads it but does not keep it.
                    putString("param1", text)
                    putString("param2", "")
                }
            }
        }
    }
}
