/*
 * Opens the agreement page and checks that its web view loaded the page's own privacyPolicyUrl
 * with JavaScript enabled, and that the title bar's back view finishes the activity.
 */
package com.fenrolia.chat.ios.view

import android.webkit.WebView
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.AgreementActivity
import com.fenrolia.chat.ios.view.widget.TitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest {
    @Test fun privacyPolicyPageLoadsItsUrlAndBackCloses() {
        val page = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        val webView = page.binding().webView
        // The shadow records the last URL passed to the web view.
        assertEquals(page.privacyPolicyUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        page.findViewById<TitleView>(R.id.titleBar).backView.performClick()
        assertTrue(page.isFinishing)
    }
}
