/*
 * Pages through a list of file paths passed in the intent, opening at a given index. The title bar
 * shows the display name that FileNames derives for the current page. init reads the extras, and
 * setupClickListeners builds the pager and the title updates.
 */
package com.fenrolia.chat.ios.view.activity

import androidx.viewpager2.widget.ViewPager2
import adapters.NormalMediaPagerAdapter
import com.xuxu.watools.BaseActivity
import databinding.NormalMediaBinding
import app.analytics.FileNames

class NormalMediaActivity : BaseActivity<NormalMediaBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private var mediaType = 0
    private var startIndex = 0
    private var fileList: ArrayList<String>? = null


    override fun init() {
        mediaType = intent.getIntExtra("type", DEFAULT_TYPE)
        startIndex = intent.getIntExtra("index", 0)
        fileList = intent.getStringArrayListExtra("data")
    }

    override fun initData() {

    }

    override fun setupClickListeners() {
        fileList?.let {
            val adapter = NormalMediaPagerAdapter(mediaType, supportFragmentManager, lifecycle, it)
            binding.viewPager.adapter = adapter
            binding.viewPager.setCurrentItem(startIndex, false)
        }
        binding.titleBar.setBackClickListener { finish() }
        // Sets the title for the opening page; startIndex must be a valid position in fileList, or
        // get throws.
        fileList?.get(startIndex)
            ?.let { FileNames.getDisplayName(it) }
            ?.let { binding.titleBar.setTitleText(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change maps the path to its display name; a null result keeps the
                // previous title.
                val name = fileList?.get(position)?.let { FileNames.getDisplayName(it) }
                name?.let { binding.titleBar.setTitleText(it) }
            }
        })
    }
}
