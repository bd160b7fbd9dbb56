/*
 * TabLayoutMediator calls onConfigureTab once per tab position to set that tab's label; kinds
 * other than 0 leave the text unset, and in kind 0 every position from 2 up reads as documents.
 */
package com.google.android.exoplayer2.analytics

import android.content.Context
import com.fenrolia.chat.ios.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab labels; [kind] picks the screen [target] is. Kind 0: saved files, tabs 0 images, 1 videos, 2 documents. */
class u_2(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            0 -> {
                // Kind 0 needs target to be a Context; anything else makes this cast throw
                // ClassCastException.
                val context = target as Context
                tab.text = context.getString(
                    when (position) {
                        0 -> R.string.save_file_tab_images
                        1 -> R.string.save_file_tab_videos
                        else -> R.string.save_file_tab_documents
                    }
                )
            }
        }
    }
}
