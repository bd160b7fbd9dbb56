package localization

import android.content.Context
import java.util.Locale

/**
 * The app language: the one chosen in this run, else the one saved in the "language_setting"
 * preferences (key_language, key_country), else the system default.
 */
object LocaleManager {
    private const val FILE = "language_setting"
    private const val KEY_LANGUAGE = "key_language"
    private const val KEY_COUNTRY = "key_country"

    private var chosen: Locale? = null

    /** The language chosen in this run, or the system default before any choice. */
    var locale: Locale
        get() = chosen ?: Locale.getDefault()
        set(value) {
            chosen = value
        }

    /** The language to show: the chosen one, else the saved one, else the system default. */
    fun getLocale(context: Context?): Locale {
        chosen?.let { return it }
        val prefs = context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        val language = prefs?.getString(KEY_LANGUAGE, null)
        if (language.isNullOrEmpty()) return Locale.getDefault()
        return Locale(language, prefs.getString(KEY_COUNTRY, null).orEmpty())
    }
}
