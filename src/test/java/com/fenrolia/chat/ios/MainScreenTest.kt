/*
 * Robolectric tests that tap the main activity's controls and check what each one starts, what it
 * stores in Prefs and which dialog it shows. Each test starts from a freshly built activity. The
 * helpers click a view, drain the main looper and then read the intents the shadow recorded;
 * feedback, rating and exit go through a dialog or fragment first. The companion flag promptShown
 * and the static AdManager.isVip outlive a single test, so setup and teardown set and clear them
 * around each test.
 */
package com.fenrolia.chat.ios

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.ad.AdManager
import app.analytics.Prefs
import app.listeners.MainClickListener
import app.popup.ExitFragment
import app.popup.RateUsFragment
import com.fenrolia.chat.ios.view.activity.AgreementActivity
import com.fenrolia.chat.ios.view.activity.BuyActivity
import com.fenrolia.chat.ios.view.activity.DirectMessageActivity
import com.fenrolia.chat.ios.view.activity.LanguageActivity
import com.fenrolia.chat.ios.view.activity.PermissionActivity
import com.fenrolia.chat.ios.view.activity.RepetTextActivity
import com.fenrolia.chat.ios.view.activity.SaveFileActivity
import com.fenrolia.chat.ios.view.activity.TipWhatsWebActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Main screen: tiles open their tools; language, share, feedback, rate us, exit; no tap grants VIP. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var main: MainActivity

    @Before fun openMain() {
        // Marked as shown before the activity is built; StartFlowTest sees the notification prompt
        // only after setting this false.
        MainActivity.promptShown = true
        main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
    }

    @After fun reset() {
        // Both are static and would carry into the next test, so they are reset here even when a
        // test fails midway.
        MainActivity.promptShown = false
        AdManager.isVip = false
    }

    /**
     * Runs every task queued on the main looper, so work that a click posts has happened before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks [view] and returns the first screen it started (an interstitial may follow it). */
    private fun open(view: View): Intent? {
        view.performClick()
        idle()
        // nextStartedActivity hands out the most recent start first.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // Draining until null yields the starts newest first, so the last element is the first
        // screen started. A tile that starts ToolActivity and then an ad screen yields [ad,
        // ToolActivity], and ToolActivity is returned. Null means the click started nothing.
        return started.lastOrNull()
    }

    /**
     * Registers a stub activity with a filter for this action and data scheme so the shadow
     * package manager can resolve such intents. The feedback and five-star tests install one; the
     * no-star test does not.
     */
    private fun installApp(pkg: String, action: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(component)
        shadowOf(main.packageManager).addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test fun eachTileOpensItsScreen() {
        val b = main.binding()
        val expected = listOf(
            b.whatsWebCard to WhatsWebActivity::class.java, b.directMessageCard to DirectMessageActivity::class.java,
            b.beWatchedCard to TipWhatsWebActivity::class.java, b.statusSaverCard to PermissionActivity::class.java,
            b.deletedCard to PermissionActivity::class.java, b.saveFileCard to SaveFileActivity::class.java,
            b.repetTextCard to RepetTextActivity::class.java, b.vipButton to BuyActivity::class.java,
            b.privacyButton to AgreementActivity::class.java)
        // The order of this list matters, because the indices below refer to it.
        val opened = expected.map { (view, _) -> open(view)!! }
        assertEquals(expected.map { it.second.name }, opened.map { it.component!!.className })
        // Index 3 is the status saver card and 4 the deleted card. Both open PermissionActivity
        // and differ only in the "type" extra, 1 and 2. The default 0 makes a missing extra fail.
        assertEquals(1, opened[3].getIntExtra("type", 0))
        assertEquals(2, opened[4].getIntExtra("type", 0))
        // Index 7 is the VIP button, which passes the "removeads" source to the purchase screen.
        assertEquals("removeads", opened[7].getStringExtra("source"))
    }

    @Test fun languageOpensTheLanguageScreenNotAsFirstRun() {
        val intent = open(main.binding().languageButton)!!
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        // The default true makes the test fail if the extra is absent instead of passing on a
        // default.
        assertFalse(intent.getBooleanExtra("first", true))
    }

    @Test fun shareAppSendsTheStoreLink() {
        val intent = open(main.binding().shareButton)!!
        assertEquals(Intent.ACTION_SEND, intent.action)
        // The shared text is the store link built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}",
            intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun sendFeedback(text: String): Intent? {
        main.binding().feedbackButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search of the dialog's view tree for its first EditText. It returns null if
        // there is none, which the !! below turns into a failure.
        fun find(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.setText(text)
        // Routed through open so the mail intent, if any, is read from the recorded starts.
        return open(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test fun feedbackWithTextOpensAMailIntent() {
        installApp("org.example.mail", Intent.ACTION_SENDTO, "mailto")
        val intent = sendFeedback("The list is slow")!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.dataString)
        assertEquals("The list is slow", intent.getStringExtra(Intent.EXTRA_TEXT))
        // A second feedback with empty text starts nothing.
        assertNull(sendFeedback(""))
    }

    /**
     * Clicks the rating bar's child at stars - 1, so rate(5) clicks child 4; stars 0 clicks
     * nothing. last() picks the newest RateUsFragment in case an earlier one is still attached.
     */
    private fun rate(stars: Int): RateUsFragment {
        main.binding().rateButton.performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<RateUsFragment>().last()
        if (stars > 0) dialog.binding!!.ratingBar.getChildAt(stars - 1).performClick()
        return dialog
    }

    @Test fun fiveStarsOpenTheStoreAndAreStored() {
        // Installs a package under the store's package name with a market-scheme filter, so the
        // intent pinned to that package resolves.
        installApp("com.android.vending", Intent.ACTION_VIEW, "market")
        val intent = open(rate(5).binding!!.submitButton)!!
        assertEquals("market://details?id=${main.packageName}", intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
        assertTrue(Prefs.get(false, "RATE_US_FIVE_STAR"))
        assertTrue(Prefs.get(false, "RATE_US_CLICK"))
    }

    @Test fun noStarsDoNothingFewerThanFiveOnlyStoreTheClick() {
        val dialog = rate(0)
        dialog.binding!!.submitButton.performClick()
        // Submitting with no stars leaves the dialog up and writes no preference.
        assertTrue(dialog.isAdded)
        assertFalse(Prefs.get(false, "RATE_US_CLICK"))
        // Child 2 is the third star. The click is recorded, nothing opens, the five-star flag
        // stays false and the dialog closes.
        dialog.binding!!.ratingBar.getChildAt(2).performClick()
        assertNull(open(dialog.binding!!.submitButton))
        assertTrue(Prefs.get(false, "RATE_US_CLICK"))
        assertFalse(Prefs.get(false, "RATE_US_FIVE_STAR"))
        assertFalse(dialog.isAdded)
    }

    private fun exitDialog(): ExitFragment {
        main.onBackPressed()
        idle()
        // The back press adds the fragment through a transaction that runs only on idle. last() is
        // needed because the test opens the dialog twice.
        return main.supportFragmentManager.fragments.filterIsInstance<ExitFragment>().last()
    }

    @Test fun backShowsTheExitDialogCancelStaysConfirmCloses() {
        val first = exitDialog()
        first.binding!!.cancelButton.performClick()
        idle()
        // Cancel removes the dialog but leaves the activity running.
        assertFalse(first.isAdded || main.isFinishing)
        exitDialog().binding!!.confirmButton.performClick()
        assertTrue(main.isFinishing)
    }

    @Test fun noTapOnTheMainScreenGrantsVip() {
        // Collects the view and all its descendants in pre-order.
        fun views(v: View): List<View> = listOf(v) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val clickable = views(main.binding().root).filter { shadowOf(it).onClickListener != null }
        // The lower bound keeps the test from passing on an empty or mostly empty walk.
        assertTrue(clickable.size >= 13)
        // None of the clickable views may use MainClickListener. Clicking each one and then idling
        // must leave both the static flag and the stored preference off.
        assertTrue(clickable.none { shadowOf(it).onClickListener is MainClickListener })
        clickable.forEach { it.performClick(); idle() }
        assertFalse(AdManager.isVip)
        assertFalse(Prefs.get(false, "MEMBER_VIP"))
    }
}
