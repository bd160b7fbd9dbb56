/*
 * Two-tab help screen with an Android page and an iOS page, built on ViewPager2 and
 * TabLayoutMediator; the tab icons switch between coloured and grey as the selection changes. init
 * reads the ad flag, creates both fragments and then checks the BEING_SPIED_ON preference. When
 * that preference is false, the tabs and pager are hidden and a limit panel is inflated from a
 * ViewStub instead, and unlockButton brings the tabs back. The adapter in initView returns the
 * fragments made in init, so init must come first.
 */
package com.fenrolia.chat.ios.view.activity

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.AdManager
import app.analytics.AppLogger
import app.analytics.Prefs
import app.media.MediaEmptyFragment
import app.media.MediaPlaceholderFragment
import app.view.handler.TabConfigCallback
import app.view.handler.TipRewardClickListener
import app.events.RewardEvent
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.xuxu.watools.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.TipBinding

class TipWhatsWebActivity : BaseActivity<TipBinding>() {
    /**
     * Sits at pager position 0; the iOS fragment below sits at position 1.
     */
    lateinit var androidFragment: MediaPlaceholderFragment
    lateinit var iosFragment: MediaEmptyFragment

    var showAd: Boolean = false

    /** Set while a reward-ad load started from the limit panel still shows the loading dialog. */
    var hasTabTrack = false

    /** Whether the reward ad of the current load was already shown (not VIP state). */
    var isMember = false

    override fun initData() {
    }

    override fun initView() {
        val adapter: FragmentStateAdapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        1 -> iosFragment
                        else -> androidFragment
                    }
                }
            }
        // ViewPager2 với RecyclerView.Adapter
        binding.viewPager.setAdapter(adapter)
        // Kết nối
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigCallback(this)
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Selecting a tab logs its position, gives it that platform's coloured icon and
                // reports the selection to ThinkingData. Positions other than 0 and 1 keep their
                // icon but are still logged and tracked.
                override fun onTabSelected(
                    tab: TabLayout.Tab
                ) {
                    AppLogger.log(
                        "TabSelected tab.position ${tab.position}"
                    )
                    when (tab.position) {
                        0 ->
                            tab.icon = ContextCompat
                                .getDrawable(
                                    this@TipWhatsWebActivity,
                                    R.drawable.ic_android
                                )

                        1 ->
                            tab.icon = ContextCompat
                                .getDrawable(
                                    this@TipWhatsWebActivity,
                                    R.drawable.ic_ios
                                )
                    }
                    ThinkingDataAutoTrackHelper
                        .trackTabLayoutSelected(
                            this, tab
                        )
                }

                override fun onTabReselected(
                    tab: TabLayout.Tab
                ) {
                }

                // Works like onTabSelected but without tracking. The tab losing the selection goes
                // back to its grey icon, so a tab switched away from no longer shows the coloured
                // one.
                override fun onTabUnselected(
                    tab: TabLayout.Tab
                ) {
                    AppLogger.log(
                        "TabSelected un tab.position ${tab.position}"
                    )
                    when (tab.position) {
                        0 ->
                            tab.icon = ContextCompat
                                .getDrawable(
                                    this@TipWhatsWebActivity,
                                    R.drawable.ic_android_grey
                                )

                        1 ->
                            tab.icon = ContextCompat
                                .getDrawable(
                                    this@TipWhatsWebActivity,
                                    R.drawable.ic_ios_grey
                                )
                    }
                }
            })

        binding.toolbar.setBackClickListener { onBackPressed() }
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun init() {
        showAd = intent.getBooleanExtra(
            "ACTIVITY_SHOW_AD", false
        )
        // Both fragments get the same empty String params, so they differ only by class.
        androidFragment = MediaPlaceholderFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putString("param1", "")
                        it.putString("param2", "")
                    }
            }
        iosFragment = MediaEmptyFragment()
            .apply {
                arguments = Bundle()
                    .also {
                        it.putString("param1", "")
                        it.putString("param2", "")
                    }
            }
        // Defaults to false, so a device with no stored value gets the limit panel instead of the
        // tabs.
        val spiedOn = Prefs.get(false, "BEING_SPIED_ON") as Boolean
        if (!spiedOn) {
            binding.tabLayout.setVisibility(View.GONE)
            binding.viewPager.setVisibility(View.GONE)
            // Inflate the ViewStub layout
            val view = binding.limitReachedStub.inflate()
            binding.limitReachedStub
                .setVisibility(View.VISIBLE)
            AppLogger.log(
                "spiedOn $spiedOn AdManager.isMember ${AdManager.isVip}"
            )
            // inflate() swaps the stub for its layout and returns that layout's root, so the limit
            // panel is looked up on view rather than through binding.
            val clWhatsappLimitReached =
                view.findViewById<ConstraintLayout>(
                    R.id.cl_whatsapp_limit_reached
                )
            // spiedOn is false whenever this branch runs, so the listener is always built with
            // false here.
            clWhatsappLimitReached.setOnClickListener(
                TipRewardClickListener(spiedOn, this)
            )
            // Shown by RewardShownCallback once unlocked: leaves the unlocked panel for the tabs.
            binding.unlockButton.setOnClickListener {
                // Hides both the unlocked panel and the button itself, then shows the tabs and
                // pager that the gate hid above.
                binding.unlockedView.visibility = View.GONE
                it.visibility = View.GONE
                binding.tabLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // The optional interstitial request comes first and the screen closes either way.
        if (showAd) {
            AdManager.showAd(
                this,
                "SHOW_NATIVE_INTERSTITIAL_AD",
                "MainActivity"
            )
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reward(event: RewardEvent) {
        throw NullPointerException()
    }

    companion object
}
