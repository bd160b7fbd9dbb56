package listeners

import android.view.View
import buy.BuyManager
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.BuyActivity
import com.fenrolia.chat.ios.view.activity.RepetTextActivity

/**
 * Click handler of the paywall's continue button (action 1, BuyActivity: buys the selected plan)
 * and the repeat-text convert button (action 2, RepetTextActivity: builds the repeated text).
 */
class ActionClickListener(val host: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                val activity = host as BuyActivity
                // Nothing happens until the product list has a selected row.
                activity.mAdapter.getSelectedItem()?.getData()?.let {
                    activity.selectedProduct = it
                    BuyManager.launchBillingFlow(activity, it, activity.source)
                }
            }

            2 -> {
                val activity = host as RepetTextActivity
                val binding = activity.getBinding()
                val text = binding.etRepetText.text.toString()
                val count = binding.etRepetCount.text.toString().trim().toIntOrNull()
                if (text.isEmpty()) {
                    ToastUtils.showShort(activity.getString(R.string.repet_text_empty))
                } else if (count == null || count < 1 || count > MAX_COUNT) {
                    ToastUtils.showShort(activity.getString(R.string.repet_count_invalid, MAX_COUNT))
                } else {
                    binding.etResultText.setText(repeat(text, count, activity.lineBreakEnabled, activity.blackSpaceEnabled))
                    binding.resultPanel.visibility = View.VISIBLE
                    KeyboardUtils.hideSoftInput(activity)
                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        /** Most repeats one conversion makes. */
        const val MAX_COUNT = 1000

        /**
         * [text] written [count] times; between two copies a blank space when [blankSpace], then a
         * line break when [lineBreak].
         */
        fun repeat(text: String, count: Int, lineBreak: Boolean, blankSpace: Boolean): String {
            val separator = (if (blankSpace) " " else "") + (if (lineBreak) "\n" else "")
            val result = StringBuilder(text.length * count + separator.length * count)
            for (i in 0 until count) {
                if (i > 0) result.append(separator)
                result.append(text)
            }
            return result.toString()
        }
    }
}
