/*
 * Tests the direct message screen. The country code, number and message are combined into a chat
 * link that is copied with a toast, and an empty number is refused. The number field has a clear
 * edge, and the code comes back from the country picker and persists. The clipboard and toast are
 * read from the application and ShadowToast after the main looper is idled.
 */
package com.fenrolia.chat.ios.view.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DirectMessageBinding
import com.fenrolia.chat.ios.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Direct message: the chat link is built from code, number and text and copied; the code comes from the country picker. */
@RunWith(RobolectricTestRunner::class)
class DirectMessageTest {

    private fun open() = Robolectric.buildActivity(DirectMessageActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DirectMessageActivity::class.java)).setup().get()

    /**
     * getBinding returns a general type, so it is cast to this screen's binding.
     */
    private val DirectMessageActivity.views get() = getBinding() as DirectMessageBinding

    private fun clipboard() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager


    /** ToastUtils draws its text in its own toast view. */
    @Suppress("DEPRECATION")
    private fun toastText() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test fun numberAndTextCopyTheChatLink() {
        val activity = open()
        // Sets the code directly instead of going through the picker.
        activity.views.countryCodeText.text = "55"
        activity.views.phoneInput.setText(" 11987654321 ")
        activity.views.messageInput.setText("Hi there & bye")
        activity.views.linkButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The link is the code plus the trimmed number, 55 + 11987654321, followed by the
        // percent-encoded message: spaces become %20 and & becomes %26.
        assertEquals("https://wa.me/5511987654321?text=Hi%20there%20%26%20bye",
            clipboard().primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.copied), toastText())
    }

    @Test fun emptyNumberIsRejectedAndNothingCopied() {
        val activity = open()
        activity.views.messageInput.setText("hello")
        activity.views.linkButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(clipboard().hasPrimaryClip())
        // With no number, the incorrect-number toast shows and the clipboard stays empty.
        assertEquals(activity.getString(R.string.incorrect_number), toastText())
    }

    /** The number field sits right of the code, so view and parent coordinates differ. */
    @Test fun tapOnTheClearEdgeClearsTheNumberAndATapOnTheTextKeepsIt() {
        val input = open().views.phoneInput
        input.setText("11987654321")
        // The event goes straight to the input, so x is in the input's own coordinates; only
        // ACTION_UP is sent.
        fun tap(x: Float) = input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1f, 0))
        tap(1f)
        assertEquals("11987654321", input.text.toString())
        // A tap one pixel inside the right edge clears the number, while the earlier tap near the
        // left edge left it.
        tap(input.width - 1f)
        assertEquals("", input.text.toString())
    }

    @Test fun pickingACountrySetsTheCodeAndKeepsIt() {
        val activity = open()
        activity.views.countryCodeText.performClick()
        val pickIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CountryActivity::class.java.name, pickIntent.component!!.className)

        val picker = Robolectric.buildActivity(CountryActivity::class.java, pickIntent).setup().get()
        picker.binding.toolbar.searchInput.setText("Brazil")
        val list: RecyclerView = picker.binding.searchRecycler
        // Measure and layout give the list its rows; without them findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Delivers the picker's result intent to the first activity as the answer to its request.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("55", activity.views.countryCodeText.text.toString())
        // A freshly built screen also shows 55, so the code is kept beyond this activity.
        assertEquals("55", open().views.countryCodeText.text.toString())
    }
}
