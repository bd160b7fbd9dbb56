/*
 * Configures TabLayoutMediator tabs by position: tab 0 gets the app_out_delete_title text and
 * deleted icon, tab 1 the guide title and tips icon, and any other position gets empty text only.
 */
package app.view.handler

import androidx.core.content.ContextCompat
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.TipWhatsWebActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigCallback(private val target: Any) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be a TipWhatsWebActivity; any other object makes this cast throw
        // ClassCastException.
        val activity = target as TipWhatsWebActivity
        when (position) {
            0 -> {
                tab.text = activity.getString(R.string.app_out_delete_title)
                tab.icon = ContextCompat.getDrawable(activity, R.drawable.ic_tab_deleted)
            }
            1 -> {
                tab.text = activity.getString(R.string.guide_title)
                tab.icon = ContextCompat.getDrawable(activity, R.drawable.ic_tab_tips)
            }
            else -> {
                tab.text = ""
            }
        }
    }
}
