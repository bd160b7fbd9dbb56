package app.ad

import android.view.View
import android.widget.TextView
import app.ad.AdTestSupport.reset
import app.ad.AdTestSupport.setPolicy
import app.ad.AdTestSupport.unlockedNow
import app.ad.AdTestSupport.waitFor
import app.analytics.Prefs
import com.android.billingclient.api.c_2
import com.fenrolia.chat.ios.R
import com.google.android.gms.ads.ResponseInfo
import com.fenrolia.chat.ios.view.activity.WhatsDeleteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdEmptyStateTest {
    @Before fun start() = AdTestSupport.billingSettled()
    @After fun end() = reset()

    /** Opens the deleted-chats screen with no chats recorded; returns the empty state's ad slot. */
    private fun emptyChatsAdSlot(): android.widget.FrameLayout {
        unlockedNow()
        waitFor { AdManager.isNativeNormalReady() }
        val activity = Robolectric.buildActivity(WhatsDeleteActivity::class.java).setup().get()
        val page = activity.deleteChatFragment.binding.layoutEmpty
        waitFor { page.emptyView.visibility == View.VISIBLE }
        return page.adContainer
    }

    @Test fun emptyChatListShowsThePlaceholderNativeAd() {
        val slot = emptyChatsAdSlot()
        waitFor { slot.childCount > 0 }
        assertEquals(1, slot.childCount)
        assertEquals("Placeholder ad", slot.findViewById<TextView>(R.id.native_ad_title).text.toString())
        waitFor { "AD_Show_Native" in AdTestSupport.tracked() }
        assertEquals(1, AdTestSupport.tracked().count { it == "AD_Show_Native" })
    }

    @Test fun anAdmobAdOfUnknownValueFillsTheSlotWhenTopOnHasNone() {
        AdManager.nativeNormalAd = null
        ads.AdManager.cacheAdsList.removeAll { it.adPlace == "NATIVE" }
        ResponseInfo.placeholderValueMicros = -1
        ads.AdManager.loadAd("NATIVE")
        val slot = emptyChatsAdSlot()
        assertEquals(1, slot.childCount)
        assertEquals("Placeholder ad", slot.findViewById<TextView>(R.id.ad_headline).text.toString())
    }

    @Test fun noNativeAdForVipOrWherePolicySaysNo() {
        AdTestSupport.subscribe()
        assertEquals(0, emptyChatsAdSlot().childCount)

        AdManager.setVip(false)
        c_2.clearPurchases()
        Prefs.put(2, "USER_TAG")
        setPolicy("{\"whatsdeleted_native\":2}")
        val slot = emptyChatsAdSlot()
        assertEquals(0, slot.childCount)
        assertEquals(true, AdManager.isNativeNormalReady())
    }
}
