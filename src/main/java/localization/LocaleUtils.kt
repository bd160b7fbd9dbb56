package localization

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/** Reads and sets the locale of a resources Configuration. */
object LocaleUtils {

    /** The locale the context's resources use now. */
    fun getAppLocale(context: Context): Locale {
        val config = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0]
        else @Suppress("DEPRECATION") config.locale
    }

    /** Makes locale the configuration's only locale. */
    fun updateConfigLocale(config: Configuration, locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.setLocales(LocaleList(locale))
        else config.setLocale(locale)
    }
}
