/*
 * Shows placeholder_text2 in its content text view, set in initView after a log line; like
 * MediaEmptyFragment it keeps no state and loads no data.
 */
package app.media

import android.os.Bundle
import app.analytics.AppLogger
import app.base.BaseBindingFragment
import app.databinding.MediaPlaceholderBinding
import com.fenrolia.chat.ios.R

class MediaPlaceholderFragment : BaseBindingFragment<MediaPlaceholderBinding>() {
    override fun initView() {
        AppLogger.log("init init")
        binding.tvContent.text = getString(R.string.placeholder_text2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

}
