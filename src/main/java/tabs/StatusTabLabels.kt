package tabs

import android.content.Context
import com.fenrolia.chat.ios.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Labels the Status Saver tabs: 0 recent statuses, 1 saved ones.
 */
class StatusTabLabels(private val context: Context) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = context.getString(if (position == 1) R.string.status_tab_saved else R.string.status_tab_recent)
    }
}
