/*
 * Three-tab screen that shows saved files in a ViewPager2 linked to a TabLayout. init builds one
 * fragment per tab, and the adapter in initView hands those same instances to the pager. init must
 * therefore run before the pager asks for fragments, or the lateinit fields throw.
 */
package com.fenrolia.chat.ios.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.MediaListFragment
import app.media.SaveFileImageFragment
import com.google.android.exoplayer2.analytics.u_2
import com.google.android.material.tabs.TabLayoutMediator
import com.xuxu.watools.BaseActivity
import databinding.SaveFileBinding

class SaveFileActivity : BaseActivity<SaveFileBinding>() {

    /**
     * The image and video tabs share one fragment class and differ only in the int param1 set in
     * init: 1 for images, 2 for videos.
     */
    lateinit var imageFragment: SaveFileImageFragment
    lateinit var videoFragment: SaveFileImageFragment
    lateinit var ducumentFragment: MediaListFragment

    override fun initData() {
    }

    override fun initView() {
        val adapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return 3
                }

                override fun createFragment(position: Int): Fragment {
                    // Positions 0 and 1 map to image and video. Any other position, which is 2 in
                    // practice since getItemCount returns 3, gets the document list.
                    return when (position) {
                        0 -> imageFragment
                        1 -> videoFragment
                        else -> ducumentFragment
                    }
                }
            }
        // ViewPager2 với RecyclerView.Adapter
        binding.viewPager.setAdapter(adapter)
        // Kết nối
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            u_2(this, 0)
        ).attach()

        binding.toolbar.setBackClickListener { onBackPressed() }
    }

    override fun init() {
        imageFragment =
            SaveFileImageFragment()
        imageFragment.setArguments(
            Bundle().apply {
                putInt("param1", 1)
                putString("param2", "")
            }
        )
        videoFragment =
            SaveFileImageFragment()
        videoFragment.setArguments(
            Bundle().apply {
                putInt("param1", 2)
                putString("param2", "")
            }
        )
        ducumentFragment =
            MediaListFragment()
        // The document fragment gets String arguments only, unlike the int param1 given to the
        // other two tabs.
        ducumentFragment.setArguments(
            Bundle().apply {
                putString("param1", "")
                putString("param2", "")
            }
        )
    }

    companion object {
    }
}
