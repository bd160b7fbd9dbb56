/*
 * Stores French with an empty country under the language_setting preferences, then expects
 * LocaleManager.getLocale to return a French locale.
 */
package localization

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    @Test fun savedLanguageIsUsed() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
            .putString("key_language", "fr").putString("key_country", "").commit()
        assertEquals("fr", LocaleManager.getLocale(app).language)
    }
}
