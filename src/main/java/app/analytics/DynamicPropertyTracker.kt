package app.analytics

import androidx.core.app.NotificationManagerCompat
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * ThinkingData dynamic super property [key] with its value when each event is tracked, "1" or "0":
 * "notification_allow" (notifications on) or "whatsweb_login" (the web client has logged in once).
 */
class DynamicPropertyTracker(private val key: String) : ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker {
    override fun getDynamicSuperProperties(): JSONObject? {
        val on = when (key) {
            "notification_allow" -> NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
            "whatsweb_login" -> Prefs.isFirstLoginReported()
            else -> return null
        }
        return JSONObject().put(key, if (on) "1" else "0")
    }
}
