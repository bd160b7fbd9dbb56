/*
 * Shows a swipeable pager over a list of StatusMediaBean items, opening at a given position and
 * keeping the title bar set to the current item's name. Launcher.start packs the type, index and
 * list into the intent under the keys that init reads. setupClickListeners then builds the pager
 * from those values.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import adapters.MediaPagerAdapter
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.xuxu.watools.BaseActivity
import databinding.ActivityMediaDetailBinding
import java.util.ArrayList

class MediaDetailActivity : BaseActivity<ActivityMediaDetailBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private var mediaType = 0
    private var startIndex = 0
    private var mediaList: ArrayList<StatusMediaBean>? = null


    override fun init() {
        mediaType = intent.getIntExtra("type", DEFAULT_TYPE)
        startIndex = intent.getIntExtra("index", 0)
        // From API 33 the typed overload reads the parcelable list; older versions use the untyped
        // call.
        mediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra("data", StatusMediaBean::class.java)
        } else {
            intent?.getParcelableArrayListExtra("data")
        }
    }

    override fun initData() {

    }

    override fun setupClickListeners() {
        mediaList?.let {
            val adapter = MediaPagerAdapter(mediaType, supportFragmentManager, lifecycle, it)
            binding.viewPager.adapter = adapter
            // Passing false jumps straight to startIndex without a scroll animation.
            binding.viewPager.setCurrentItem(startIndex, false)
        }
        binding.titleBar.setBackClickListener { finish() }
        // startIndex must lie inside mediaList, or get throws; a null list or a null name leaves
        // the title unchanged.
        mediaList?.get(startIndex)?.name?.let { binding.titleBar.setTitleText(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change sets the title to that item's name; a null name keeps the
                // previous title.
                val name = mediaList?.get(position)?.name
                name?.let { binding.titleBar.setTitleText(it) }
            }
        })
    }

    object Launcher {
        fun start(type: Int, index: Int, activity: FragmentActivity, mediaList: ArrayList<StatusMediaBean>) {
            val intent = Intent(activity, MediaDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("index", index)
            intent.putParcelableArrayListExtra("data", mediaList)
            activity.startActivity(intent)
        }
    }
}
