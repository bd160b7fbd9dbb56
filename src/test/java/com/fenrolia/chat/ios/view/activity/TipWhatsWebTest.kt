/*
 * Checks that TipWhatsWebActivity keeps its guide behind a rewarded video: a tap on the limit
 * panel shows the ad, and only completeWatching sets the BEING_SPIED_ON preference and swaps the
 * locked view for the unlocked one, after which unlockButton shows the two guide tabs. The stored
 * preference lets a later opening skip the panel, while closeWithoutReward leaves every view
 * locked.
 */
package com.fenrolia.chat.ios.view.activity

import android.os.Looper
import android.view.View
import app.analytics.Prefs
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.fenrolia.chat.ios.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TipWhatsWebTest {
    /**
     * Closes, without a reward, any ad a test may have left open.
     */
    @After fun closeAd() = ATRewardVideoAd.closeWithoutReward()

    private fun open() = Robolectric.buildActivity(TipWhatsWebActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shared by the first opening after unlock and the later reopening: both should show the tabs
     * in this order and have androidFragment added.
     */
    private fun assertGuideTabs(activity: TipWhatsWebActivity) {
        idle()
        val tabs = activity.binding.tabLayout
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(View.VISIBLE, activity.binding.viewPager.visibility)
        assertEquals(listOf(activity.getString(R.string.app_out_delete_title), activity.getString(R.string.guide_title)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(activity.androidFragment.isAdded)
    }

    @Test fun lockedUntilARewardThenTheGuideTabsShow() {
        val activity = open()
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
        val panel = activity.findViewById<View>(R.id.cl_whatsapp_limit_reached)
        assertEquals(View.VISIBLE, panel.visibility)

        panel.performClick()
        idle()
        // Idling before this lets the ad start; idling after lets the reward update the views and
        // the preference.
        ATRewardVideoAd.completeWatching()
        idle()
        assertTrue(Prefs.get(false, "BEING_SPIED_ON"))
        assertEquals(View.GONE, activity.binding.lockedView.visibility)
        assertEquals(View.VISIBLE, activity.binding.unlockedView.visibility)

        activity.binding.unlockButton.performClick()
        assertGuideTabs(activity)
        // Stored: the next opening goes straight to the guide.
        val again = open()
        // Null rather than hidden: the reopened screen does not contain the limit panel at all.
        assertNull(again.findViewById(R.id.cl_whatsapp_limit_reached))
        assertGuideTabs(again)
    }

    @Test fun anAdClosedBeforeItsEndUnlocksNothing() {
        val activity = open()
        activity.findViewById<View>(R.id.cl_whatsapp_limit_reached).performClick()
        idle()
        ATRewardVideoAd.closeWithoutReward()
        idle()
        assertFalse(Prefs.get(false, "BEING_SPIED_ON"))
        assertEquals(View.VISIBLE, activity.binding.lockedView.visibility)
        assertEquals(View.GONE, activity.binding.unlockedView.visibility)
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
    }
}
