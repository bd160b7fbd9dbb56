package app.view.handler

import android.content.Context
import com.fenrolia.chat.ios.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab labels of the saved-files screen: 0 images, 1 videos, 2 documents. */
class SaveFileTabConfig(private val context: Context) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = context.getString(
            when (position) {
                0 -> R.string.save_file_tab_images
                1 -> R.string.save_file_tab_videos
                else -> R.string.save_file_tab_documents
            }
        )
    }
}
