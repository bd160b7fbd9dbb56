package app.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ad.AdTestSupport.reset
import app.ad.AdTestSupport.waitFor
import app.analytics.Prefs
import app.popup.UnlockDialog
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.c_2
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.BuyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Before fun start() = AdTestSupport.billingSettled()
    @After fun end() = reset()

    private fun plans(type: Int): BuyActivity {
        val screen = Robolectric.buildActivity(
            BuyActivity::class.java, Intent().putExtra("type", type).putExtra("source", "whatsdelete")
        ).setup().get()
        waitFor { screen.mAdapter.data.size == 2 }
        return screen
    }

    @Test fun buyingAPlanMakesTheUserVipOnlyOnceItIsPaid() {
        val screen = plans(1)
        assertEquals(listOf("yearly_7dayfree", "weekly_nofree"), screen.mAdapter.data.map { it.getData().productId })
        assertEquals(listOf(true, false), screen.mAdapter.data.map { it.isSelected })

        val list = screen.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(false, true), screen.mAdapter.data.map { it.isSelected })
        val flow = shadowOf(screen).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, flow.component?.className)

        // The billing flow ends unpaid: nobody becomes VIP.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, flow).setup()
        waitFor { true }
        assertFalse(AdManager.isVip)
        assertEquals(View.GONE, screen.binding.vipLayout.vipContent.visibility)

        c_2.simulatePurchase("weekly_nofree")
        waitFor { screen.binding.vipLayout.vipContent.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.planCard.visibility)
        assertTrue(AdManager.isVip)
        assertTrue(Prefs.get(false, "MEMBER_VIP"))
        assertFalse(AdManager.canShowAdForPage("MainActivity", "SHOW_NATIVE_NORMAL_AD"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(UnlockDialog.BuyActivityContract().parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent))
    }

    @Test fun subscribedViewShowsTheYearlyPricePerDay() {
        val screen = plans(2)
        assertEquals(View.VISIBLE, screen.binding.subscribedLayout.visibility)
        assertEquals(View.GONE, screen.binding.normalLayout.visibility)
        // 29.99 USD a year / 365 days
        assertEquals(screen.getString(R.string.week_after_free_7_day_trial, "$0.08"), screen.binding.trialText.text.toString())
        // The yearly button buys the yearly plan.
        screen.binding.optionButton.performClick()
        assertEquals("yearly_7dayfree", screen.selectedProduct?.productId)
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
