/*
 * Status-saver screen with two tabs, recent statuses and saved ones, paged by ViewPager2 and
 * labelled by StatusTabLabels through TabLayoutMediator. init reads the ad flag and creates both
 * fragments, which the adapter in initView returns by position, so init has to come before any
 * fragment request. Back presses may ask AdManager for an interstitial before closing.
 */
package com.fenrolia.chat.ios.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.AdManager
import app.media.SavedStatusFragment
import app.media.StatusMediaFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.xuxu.watools.BaseActivity
import tabs.StatusTabLabels
import databinding.StatusSaverBinding

class StatusSaverActivity : BaseActivity<StatusSaverBinding>() {

    /**
     * Created once in init and handed to the adapter as is; the adapter never builds a new
     * instance on its own.
     */
    lateinit var recentFragment: StatusMediaFragment
    lateinit var savedFragment: SavedStatusFragment

    var showAd: Boolean = false

    override fun initData() {
    }

    override fun initView() {
        val adapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return 2
                }

                // Only position 1 maps to the saved list; 0 and any other value fall back to the
                // recent statuses.
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        1 -> savedFragment
                        else -> recentFragment
                    }
                }
            }
        // ViewPager2 với RecyclerView.Adapter
        binding.viewPager.setAdapter(adapter)
        // Kết nối
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            StatusTabLabels(this)
        ).attach()
        binding.toolbar.setBackClickListener { onBackPressed() }
    }

    override fun init() {
        showAd = intent.getBooleanExtra(
            "ACTIVITY_SHOW_AD", false
        )
        recentFragment = StatusMediaFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putString(
                            "param1",
                            ""
                        )
                        it.putString(
                            "param2",
                            ""
                        )
                    }
            }
        savedFragment = SavedStatusFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putString("param1", "")
                        it.putString("param2", "")
                    }
            }
    }

    override fun onBackPressed() {
        // The ad call does not hold up closing, since super.onBackPressed runs right after it
        // either way.
        if (showAd) AdManager.showAd(
            this,
            "SHOW_NATIVE_INTERSTITIAL_AD",
            "MainActivity"
        )
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
