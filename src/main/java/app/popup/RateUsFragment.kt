/*
 * Rate-us dialog that records when it was shown, passes rating changes to a listener built from
 * this fragment, and wires the submit and later buttons. onCreateView stores the current time
 * under "LAST_SHOW_RATEUS_TIME". onStart, which runs after the view and the dialog window exist,
 * then sizes and centres the window and gives it a rounded background.
 */
package app.popup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.analytics.Prefs
import app.binding.RateUsBinding
import app.listeners.MainClickListener
import app.listeners.PermissionClickListener
import com.applovin.exoplayer2.a.f0_2
import com.fenrolia.chat.ios.R

class RateUsFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var ratingValue: Int = DEFAULT_VALUE
    var binding: RateUsBinding? = null
    var onSubmitted: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both arguments are read, but neither value is kept.
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RateUsBinding.inflate(inflater)
        // The timestamp is written every time the view is created, including when the view is
        // recreated, and not only the first time the dialog is shown.
        Prefs.put(System.currentTimeMillis(), "LAST_SHOW_RATEUS_TIME")
        binding?.ratingBar?.setOnRatingListener(f0_2(this))
        binding?.submitButton?.setOnClickListener(
            MainClickListener(
                this,
                2
            )
        )
        binding?.laterButton?.setOnClickListener(
            PermissionClickListener(
                this,
                3
            )
        )

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Example: a screen 1080 pixels wide with a 16-pixel margin gives a width of 1080 - 2
            // × 16 = 1048 pixels, leaving equal gaps on both sides.
            val dialogMargin = resources.getDimension(R.dimen.popup_margin).toInt()
            val params = it.attributes
            params.width = resources.displayMetrics.widthPixels - (dialogMargin * 2)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
            // The rounded drawable replaces the default window background, so the dialog's corners
            // show rounded.
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.dialog_rounded_background
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
