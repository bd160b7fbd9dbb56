/*
 * Tests the start path from the launcher through privacy consent and language choice to the main
 * screen, and how a notification tap is routed through TempActivity. Consent lives in Prefs and
 * the language in its own shared preferences. The chosen locale, the default Locale, ActivityStack
 * and the paused choreographer are static, so teardown restores each one. The launcher opens its
 * next screen from a coroutine, so launch polls for the start instead of reading it once.
 */
package com.fenrolia.chat.ios.view

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStack
import app.analytics.Prefs
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.LanguageActivity
import com.fenrolia.chat.ios.view.activity.PrivacyActivity
import com.fenrolia.chat.ios.view.activity.TempActivity
import com.fenrolia.chat.ios.view.widget.TitleView
import localization.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * Taken when the test instance is built, so teardown can restore it after a language choice.
     */
    private val defaultLocale = Locale.getDefault()

    @After fun reset() {
        // Clears the private field chosen on the LocaleManager object by reflection.
        LocaleManager::class.java.getDeclaredField("chosen").apply { isAccessible = true }.set(LocaleManager, null)
        Locale.setDefault(defaultLocale)
        // One test registers a placeholder main activity here.
        ActivityStack.activities.clear()
        ShadowChoreographer.setPaused(false)
    }

    /** Starts the launcher and waits for the activity its coroutine opens. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): Intent {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // Up to 50 rounds of idle, check, then sleep 100 ms. That gives the coroutine about 5
        // seconds of wall time to post its start before the test fails.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("LaunchActivity started nothing")
    }

    /**
     * Looks only at rows currently laid out as children; first throws if no visible row has that
     * name.
     */
    private fun tap(list: RecyclerView, name: String) {
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvLanguageName).text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun privacyAfterCountdown(): PrivacyActivity {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // Advancing the clock 7 seconds runs the whole countdown, so agree is enabled on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        return privacy
    }

    @Test fun firstStartShowsPrivacy() {
        assertEquals(PrivacyActivity::class.java.name, launch().component!!.className)
    }

    @Test fun agreeIsDisabledUntilTheCountdownEnds() {
        // Frames follow the clock (100 ms steps) instead of running the whole animation on one idle.
        ShadowChoreographer.setPaused(true)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val agree = privacy.binding().agreeButton
        // Forty 100 ms steps make 4 seconds. At that point the button must still be disabled and
        // its label must show 2 seconds left, formatted with 2 and "s".
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(agree.isEnabled)
        assertEquals(privacy.getString(R.string.agree_and_continue_s, 2, "s"), agree.text.toString())
        // Thirty more steps reach 7 seconds. By then the countdown has ended, the plain label is
        // back and the countdown text is gone.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(agree.isEnabled)
        assertEquals(privacy.getString(R.string.agree_and_continue), agree.text.toString())
        assertEquals(View.GONE, privacy.binding().countdownText.visibility)
    }

    @Test fun agreeOpensLanguageFirstAndStoresConsent() {
        val privacy = privacyAfterCountdown()
        privacy.binding().agreeButton.performClick()
        val next = shadowOf(privacy).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The language screen is told this is the first run; the default false makes a missing
        // extra fail.
        assertTrue(next.getBooleanExtra("first", false))
        assertTrue(Prefs.get(false, "AGREE_PRIVACY_AGREEMENT"))
        assertTrue(privacy.isFinishing)
    }

    @Test fun choosingALanguageSavesItAndOpensMain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("first", true)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        tap(list, "Español")
        // The right view of the title bar confirms the choice.
        language.findViewById<TitleView>(R.id.titleBar).rightView.performClick()

        val saved = language.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
        // Español is saved as "es" under key_language.
        assertEquals("es", saved.getString("key_language", null))
        assertEquals(MainActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
        assertTrue(language.isFinishing)
    }

    @Test fun secondStartGoesStraightToMainWhichOffersTheNotificationPrompt() {
        // With consent already stored, the launcher skips the privacy screen.
        Prefs.put(true, "AGREE_PRIVACY_AGREEMENT")
        MainActivity.promptShown = false
        // With notifications turned off, main offers the prompt.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val next = launch()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertFalse(main.isFinishing)
        // The start loaded the ads: the native slot and the banner slot below it each show one.
        assertEquals(1, main.binding().nativeAdLayout.childCount)
        assertEquals(1, main.binding().adContainer.childCount)
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Allow notifications", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The positive button requests exactly POST_NOTIFICATIONS.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test fun notificationTapWithoutMainRoutesThroughLauncher() {
        val temp = Robolectric.buildActivity(TempActivity::class.java, Intent().putExtra("REQUEST_CODE", 7)).setup().get()
        // With no main activity in ActivityStack, TempActivity sends the tap to the launcher,
        // marked with type "NOTICATION" and its REQUEST_CODE, and finishes.
        val next = shadowOf(temp).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertEquals("NOTICATION", next.getStringExtra("type"))
        assertEquals(7, next.getIntExtra("REQUEST_CODE", -1))
        assertTrue(temp.isFinishing)
    }

    // Rules and error paths the start rests on.

    @Test fun launcherForwardsTheNotificationExtrasToMainAfterConsent() {
        Prefs.put(true, "AGREE_PRIVACY_AGREEMENT")
        // Uses the same extras as a notification tap; after consent the launcher passes
        // REQUEST_CODE on to main.
        val next = launch(Intent().putExtra("type", "NOTICATION").putExtra("REQUEST_CODE", 7))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getIntExtra("REQUEST_CODE", -1))
    }

    @Test fun backOnPrivacyFinishesWithoutConsent() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.binding().backButton.performClick()
        assertTrue(privacy.isFinishing)
        // Back leaves consent unstored.
        assertFalse(Prefs.get(false, "AGREE_PRIVACY_AGREEMENT"))
    }

    @Test fun notificationTapWhileMainRunsGoesToMainWithoutType() {
        // A plain Activity stored under main's class name plus "@1" is enough for TempActivity to
        // treat main as running.
        ActivityStack.activities[MainActivity::class.java.name + "@1"] = Activity()
        val temp = Robolectric.buildActivity(TempActivity::class.java).setup().get()
        val next = shadowOf(temp).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(null, next.getStringExtra("type"))
        // The default 0 in this read shows that REQUEST_CODE is present with -1 when the incoming
        // intent had none. No type is sent.
        assertEquals(-1, next.getIntExtra("REQUEST_CODE", 0))
    }

    @Test fun firstLanguageChoiceHidesBackAndKeepsOneRowSelected() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("first", true)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // On the first run back is hidden, so a language must be chosen.
        assertEquals(View.INVISIBLE, language.findViewById<TitleView>(R.id.titleBar).backView.visibility)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        tap(list, "Português")
        tap(list, "Melayu")
        val adapter = list.adapter as adapters.LanguageAdapter
        // After two rows are tapped, only the last one, Melayu with code "bm", stays selected.
        assertEquals(listOf("bm"), adapter.data.filter { it.select }.map { it.lan })
    }
}
