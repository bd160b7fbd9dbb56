package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.MediaDetailFragment
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import java.util.ArrayList

/**
 * The status viewer's pages: one MediaDetailFragment per status, given the mode (param1: 1
 * recent, 2 saved) and the status (param3).
 */
class MediaPagerAdapter(
    private val type: Int,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val list: ArrayList<StatusMediaBean>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment =
        MediaDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", type)
                putParcelable("param3", list[position])
            }
        }
}
