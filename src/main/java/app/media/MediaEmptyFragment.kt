/*
 * Shows placeholder_text2 in its content text view, set once in initView; it holds no state and
 * loads no data.
 */
package app.media

import android.os.Bundle
import app.base.BaseBindingFragment
import app.databinding.MediaEmptyBinding
import com.fenrolia.chat.ios.R

class MediaEmptyFragment : BaseBindingFragment<MediaEmptyBinding>() {

    override fun initView() {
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
