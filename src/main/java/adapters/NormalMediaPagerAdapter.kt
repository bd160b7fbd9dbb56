/*
 * Turns a list of file paths into the full-screen viewer's pages. ViewPager2 takes the page count
 * from getItemCount and calls createFragment per position. Each fragment reads its path and the
 * adapter-wide type from its arguments bundle.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.MediaPreviewFragment

/** Pages of the full-screen file viewer (NormalMediaActivity): one MediaPreviewFragment per path. */
class NormalMediaPagerAdapter(
    private val type: Int,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val paths: ArrayList<String>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = paths.size

    override fun createFragment(position: Int): Fragment =
        MediaPreviewFragment().apply {
            arguments = Bundle().also {
                it.putString("param1", "")
                it.putString("param2", paths[position])
                // The label makes this the adapter's type, read at creation, not a member of the
                // fragment receiver from apply.
                it.putInt("type", this@NormalMediaPagerAdapter.type)
            }
        }
}
