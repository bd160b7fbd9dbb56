/*
 * Labels each tab created through TabLayoutMediator by its position.
 */
package handlers

import android.content.Context
import com.fenrolia.chat.ios.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab labels of WhatsDeleteActivity: tab 0 the recovered chats, tab 1 the recovered media. */
class DeleteTabConfigCallback(private val activity: Context) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions 0 and 1 get labels; any other position gets an empty label.
        tab.text = when (position) {
            0 -> activity.getString(R.string.recovery_tab_chats)
            1 -> activity.getString(R.string.recovery_tab_media)
            else -> ""
        }
    }
}
