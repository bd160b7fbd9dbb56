/*
 * Drives WhatsWebActivity as opened from MainActivity's web tile: the page load and user agent,
 * the toolbar's dark mode, keep-screen, reload and clear-session actions, and the page bridge's
 * two callbacks. Tests call the bridge by reflection as page script would, then wait on the main
 * looper, since saving downloads and handling login state finish asynchronously. Download checks
 * read both the typed folders under FileNames and the media table; login checks count the track
 * calls ThinkingAnalyticsSDK records.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import app.analytics.FileNames
import app.analytics.Prefs
import app.dialog.ConfirmDialog
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WhatsWebScreenTest {
    @Before fun reset() {
        WebTestSupport.freshDatabase()
        // Resets the shared login flag, which the login tests depend on.
        WebLoginState.isLogin = false
        // Cleared so logins counts only this test's calls.
        ThinkingAnalyticsSDK.calls.clear()
    }

    /** The web screen as MainActivity's web-client tile opens it. */
    private fun openFromMain(): WhatsWebActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Taken before the click, so a stored open time at or after it shows the click wrote it.
        val before = System.currentTimeMillis()
        main.binding.whatsWebCard.performClick()
        assertTrue(Prefs.get(0L, "WHATS_WEB_LAST_OPEN_TIME") >= before)
        // An interstitial may be started after it (ads load a placeholder at start-up).
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == WhatsWebActivity::class.java.name }
        return Robolectric.buildActivity(WhatsWebActivity::class.java, intent).setup().get()
    }

    /** Calls the page bridge's @JavascriptInterface method as the WebView would, by reflection. */
    private fun bridge(web: WhatsWebActivity, method: String, vararg args: Any?) {
        val bridge = shadowOf(web.webView).getJavascriptInterface(WhatsView.BRIDGE_NAME)
        // single fails on an overloaded or missing name, and the annotation check confirms the
        // page can reach the method.
        val m = bridge.javaClass.declaredMethods.single { it.name == method }
        assertTrue(m.isAnnotationPresent(JavascriptInterface::class.java))
        m.isAccessible = true
        m.invoke(bridge, *args)
    }

    /**
     * NO_WRAP leaves out line breaks, so the payload is plain base64 on one line.
     */
    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun logins() = ThinkingAnalyticsSDK.calls.count { it.method == "track" && it.name == "WhatsWeb_Login_Success" }

    @Test fun opensThePageAndTheToolbarActs() {
        val web = openFromMain()
        val page = shadowOf(web.webView)
        assertEquals(WhatsView.WEB_URL, page.lastLoadedUrl)
        assertTrue(web.webView!!.settings.userAgentString.contains("Windows NT"))

        web.binding.darkModeIcon.performClick()
        assertEquals("toggleDarkMode()", page.lastEvaluatedJavascript)
        assertFalse(web.lightMode)

        val keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        web.binding.keepScreenIcon.performClick()
        // Masking with the flag isolates FLAG_KEEP_SCREEN_ON from the window's other flags; the
        // second click clears it again.
        assertEquals(keepOn, web.window.attributes.flags and keepOn)
        web.binding.keepScreenIcon.performClick()
        assertEquals(0, web.window.attributes.flags and keepOn)

        web.binding.reloadButton.performClick()
        assertEquals(1, page.reloadInvocations)

        // A cookie set before the clear lets the test see it removed; clearing also reloads,
        // taking the count from 1 to 2.
        CookieManager.getInstance().setCookie(WhatsView.WEB_URL, "session=1")
        web.binding.clearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = web.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(CookieManager.getInstance().getCookie(WhatsView.WEB_URL))
        assertEquals(2, page.reloadInvocations)
        assertTrue(web.supportFragmentManager.fragments.none { it is ConfirmDialog })
    }

    @Test fun downloadsAreSavedRecordedAndTipped() {
        val web = openFromMain()
        val image = byteArrayOf(1, 2, 3)
        // The image arrives with a data URL prefix, the others as bare base64; the saved bytes
        // match the input, so the prefix is removed before decoding.
        bridge(web, "onBase64Received", "data:image/jpeg;base64," + b64(image), "image/jpeg", "", null)
        bridge(web, "onBase64Received", b64(byteArrayOf(4, 5)), "video/mp4", "", null)
        bridge(web, "onBase64Received", b64(byteArrayOf(6)), "application/pdf", ".pdf", "report.pdf")
        val dao = WhatsWebDatabase.getDatabase().whatsMediaDao()
        WebTestSupport.idleUntil { dao.all.size == 3 && web.binding.ivDownloadTip.visibility == View.VISIBLE }

        val rows = dao.all.associateBy { it.mimeType }
        val png = File(rows.getValue("image/png").path!!)
        assertEquals(File(FileNames.imageDir), png.parentFile)
        assertTrue(image.contentEquals(png.readBytes()))
        assertEquals(File(FileNames.videoDir), File(rows.getValue("video/mp4").path!!).parentFile)
        val pdf = File(rows.getValue("application/pdf").path!!)
        assertEquals(File(FileNames.otherDir), pdf.parentFile)
        // The given name report.pdf survives as a report_ prefix and the .pdf ending.
        assertTrue(pdf.name.startsWith("report_") && pdf.name.endsWith(".pdf"))
    }

    @Test fun aNameLeavingTheFolderBadOrEmptyBase64IsRefused() {
        val web = openFromMain()
        // otherDir's parent, where a ../ name would land; checked below for a stray x_ file.
        val outside = File(FileNames.otherDir).parentFile!!
        // Refused in turn: a name climbing out of the folder, text that is not base64, and a data
        // URL with nothing after the comma.
        bridge(web, "onBase64Received", b64(byteArrayOf(6)), "application/pdf", ".pdf", "../x.pdf")
        bridge(web, "onBase64Received", "%%not base64%%", "application/pdf", ".pdf", "y.pdf")
        bridge(web, "onBase64Received", "data:application/pdf;base64,", "application/pdf", ".pdf", "z.pdf")
        // With no success to wait for, a fixed 20 rounds of idling and 10 ms sleeps give a refused
        // save time to show the tip.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(View.GONE, web.binding.ivDownloadTip.visibility)
        // A good one after them is the only row.
        bridge(web, "onBase64Received", b64(byteArrayOf(7)), "application/pdf", ".pdf", "ok.pdf")
        val dao = WhatsWebDatabase.getDatabase().whatsMediaDao()
        WebTestSupport.idleUntil { web.binding.ivDownloadTip.visibility == View.VISIBLE }
        assertTrue(dao.all.single().name!!.startsWith("ok_"))
        assertTrue(outside.listFiles()!!.none { it.name.startsWith("x_") })
        assertTrue(File(FileNames.otherDir).listFiles()!!.none { it.name.startsWith("z_") })
    }

    @Test fun aNewLoginShowsTheSpyIconAndIsReportedOnce() {
        val web = openFromMain()
        // false then true counts as a new login; the repeated true is not reported again.
        bridge(web, "onUserStateChanged", false)
        bridge(web, "onUserStateChanged", true)
        bridge(web, "onUserStateChanged", true)
        WebTestSupport.idleUntil { web.binding.ivSpy.visibility == View.VISIBLE }
        // One more idle so a pending track call lands before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, logins())
        assertTrue(Prefs.isFirstLoginReported())
    }

    @Test fun aSessionAlreadyLoggedInIsNotANewLogin() {
        val web = openFromMain()
        // A first state of true, with no false before it, shows the icon but is not counted as a
        // login.
        bridge(web, "onUserStateChanged", true)
        WebTestSupport.idleUntil { web.binding.ivSpy.visibility == View.VISIBLE }
        assertEquals(0, logins())
        assertFalse(Prefs.isFirstLoginReported())
    }
}
