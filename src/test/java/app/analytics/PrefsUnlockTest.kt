package app.analytics

import com.fenrolia.chat.ios.AppContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsUnlockTest {
    @Test fun unlockLastsTwentyFourHours() {
        AppContext.context = RuntimeEnvironment.getApplication()
        assertFalse(Prefs.isUnlocked())
        Prefs.put(true, "WHATSDELETE_UNLOCK")
        Prefs.put(System.currentTimeMillis() - 23 * 3600_000L, "WHATSDELETE_UNLOCK_LAST_TIME")
        assertTrue(Prefs.isUnlocked())
        Prefs.put(System.currentTimeMillis() - 25 * 3600_000L, "WHATSDELETE_UNLOCK_LAST_TIME")
        assertFalse(Prefs.isUnlocked())
    }
}
