/*
 * Tests the repeat-text screen: convert, copy, share, clear and the two separator options. Each
 * test drives the screen through the binding and reads back the result field, clipboard, started
 * intent, toast or Prefs. The options are stored in Prefs, so a screen built later starts with
 * them checked. Invalid input leaves the result empty and shows a toast.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.analytics.Prefs
import app.databinding.RepetTextBinding
import com.fenrolia.chat.ios.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Repeat text: convert with and without the options, copy, share, clear, options kept. */
@RunWith(RobolectricTestRunner::class)
class RepetTextTest {

    private fun open() = Robolectric.buildActivity(RepetTextActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RepetTextActivity::class.java)).setup().get()

    private val RepetTextActivity.views get() = getBinding() as RepetTextBinding

    /**
     * Fills in the text and count, clicks convert, idles the main looper and returns what the
     * result field holds, which is empty when the conversion was refused.
     */
    private fun RepetTextActivity.convert(text: String, count: String): String {
        views.etRepetText.setText(text)
        views.etRepetCount.setText(count)
        views.btnConvert.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return views.etResultText.text.toString()
    }


    /** ToastUtils draws its text in its own toast view. */
    @Suppress("DEPRECATION")
    private fun toastText() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test fun convertRepeatsTheInputWithAndWithoutOptions() {
        val activity = open()
        assertEquals(View.GONE, activity.views.resultPanel.visibility)
        // With no options, the copies are joined with nothing between them.
        assertEquals("abab", activity.convert("ab", "2"))
        assertEquals(View.VISIBLE, activity.views.resultPanel.visibility)

        // btnMenu turns on the line break option, so three copies are joined by newlines.
        activity.views.btnMenu.performClick()
        assertEquals("ab\nab\nab", activity.convert("ab", "3"))
        // btnSave adds the blank-space option. With both options on, each separator is a space
        // then a newline, with none after the last copy.
        activity.views.btnSave.performClick()
        assertEquals("ab \nab", activity.convert("ab", "2"))
        // Turning the line break off again leaves a single space between copies.
        activity.views.btnMenu.performClick()
        assertEquals("ab ab", activity.convert("ab", "2"))
    }

    @Test fun copyPutsTheResultOnTheClipboard() {
        val activity = open()
        activity.convert("hi", "3")
        // The copy button is visible only once there is a result.
        assertEquals(View.VISIBLE, activity.views.btnCopy.visibility)
        activity.views.btnCopy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hihihi", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.repet_text_copied), toastText())
    }

    @Test fun shareSendsTheResult() {
        val activity = open()
        activity.convert("yo", "2")
        activity.views.btnShare.performClick()
        // Share wraps an ACTION_SEND intent holding the result in a chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("yoyo", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun clearEmptiesTheInputAndHidesTheResult() {
        val activity = open()
        activity.convert("abc", "2")
        assertEquals(View.VISIBLE, activity.views.btnClear.visibility)
        // Clear empties the input and hides both the result panel and the clear button itself.
        activity.views.btnClear.performClick()
        assertEquals("", activity.views.etRepetText.text.toString())
        assertEquals(View.GONE, activity.views.resultPanel.visibility)
        assertEquals(View.GONE, activity.views.btnClear.visibility)
    }

    @Test fun optionsAreKeptInPreferences() {
        val first = open()
        first.views.btnMenu.performClick()
        first.views.btnSave.performClick()
        // Each toggle is written to Prefs at once, so a later screen reads both as true.
        assertEquals(true, Prefs.get(false, "REPET_TEXT_LINE_BREAK"))
        assertEquals(true, Prefs.get(false, "REPET_TEXT_BLACK_SPACE"))

        val again = open()
        assertTrue(again.views.cbLineBreak.isChecked && again.views.cbBlackSpace.isChecked)
        // "a" repeated twice with both options gives "a", a space, a newline and "a".
        assertEquals("a \na", again.convert("a", "2"))
    }

    @Test fun emptyInputOrBadCountMakesNoResult() {
        val activity = open()
        assertEquals("", activity.convert("", "3"))
        assertEquals(activity.getString(R.string.repet_text_empty), toastText())
        // An empty count, 0 and 1001 are all refused with the message that names 1000.
        for (count in listOf("", "0", "1001")) {
            assertEquals("", activity.convert("ab", count))
            assertEquals(activity.getString(R.string.repet_count_invalid, 1000), toastText())
        }
        // None of the refused inputs show the result panel.
        assertEquals(View.GONE, activity.views.resultPanel.visibility)
    }
}
