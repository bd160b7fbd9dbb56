package app.analytics

import android.content.Context
import android.content.SharedPreferences
import com.fenrolia.chat.ios.AppContext

/**
 * The app's key-value settings in the SharedPreferences file "app_prefs". Callers pass the value
 * first and the key second.
 */
object Prefs {
    private const val FILE = "app_prefs"
    private const val DEVICE_ID = "DEVICEID"
    private const val IP_ORG = "IP_ORG"
    private const val USER_TAG = "USER_TAG"
    private const val FIRST_START_TIME = "FIRST_START_TIME"
    private const val TENJIN_FIRST_WHATS_WEB_LOGIN = "TENJIN_FIRST_WHATS_WEB_LOGIN"
    private const val WHATSDELETE_UNLOCK = "WHATSDELETE_UNLOCK"
    private const val WHATSDELETE_UNLOCK_LAST_TIME = "WHATSDELETE_UNLOCK_LAST_TIME"
    private const val UNLOCK_HOURS = 24

    private fun prefs(): SharedPreferences =
        AppContext.context!!.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Stores value under key, typed by the value's class; other values are stored as text. */
    fun put(value: Any, key: String) {
        val editor = prefs().edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The same write as [put]. */
    fun save(value: Any, key: String) = put(value, key)

    fun saveString(value: String?, key: String) {
        prefs().edit().putString(key, value).apply()
    }

    /** The value under key, read as the type of default; default when the key is unset. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(default: T, key: String): T {
        val stored = prefs().all[key] ?: return default
        return when (default) {
            is Boolean -> stored as? Boolean ?: default
            is Long -> (stored as? Number)?.toLong() ?: default
            is Int -> (stored as? Number)?.toInt() ?: default
            is Float -> (stored as? Number)?.toFloat() ?: default
            is String -> stored.toString()
            else -> stored
        } as T
    }

    /** True while a deleted-message unlock is less than 24 hours old. */
    fun isUnlocked(): Boolean {
        if (!get(false, WHATSDELETE_UNLOCK)) return false
        val last = get(0L, WHATSDELETE_UNLOCK_LAST_TIME)
        return !DateFormats.isMoreThanHours(UNLOCK_HOURS, last, System.currentTimeMillis())
    }

    /** Whether the first web-client login was already reported. */
    fun isFirstLoginReported(): Boolean = get(false, TENJIN_FIRST_WHATS_WEB_LOGIN)

    /** The same flag as [isFirstLoginReported]. */
    fun getTenginFirstTime(): Boolean = isFirstLoginReported()

    /** The time of the first start (privacy agreement), 0 before it. */
    fun installTime(): Long = get(0L, FIRST_START_TIME)

    fun getUserTag(): Int? = (prefs().all[USER_TAG] as? Number)?.toInt()

    fun deviceId(): String = get("", DEVICE_ID)

    fun getAccountId(): String = deviceId()

    fun ipOrg(): String = get("", IP_ORG)

    fun getIpOrg(): String = ipOrg()
}
