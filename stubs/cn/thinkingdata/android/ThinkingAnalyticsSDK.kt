// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android.ThinkingAnalyticsSDK): records the calls in
// memory and logs them; nothing is sent.
package cn.thinkingdata.android

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Analytics client: identity, super properties, user properties and events. */
class ThinkingAnalyticsSDK private constructor(val appId: String) {
    /** Events the SDK can track by itself. */
    enum class AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    /** Supplies properties added to every event when it is tracked. */
    interface DynamicSuperPropertiesTracker {
        fun getDynamicSuperProperties(): JSONObject?
    }

    /** One recorded call: the method, the event name or id it got, and a copy of its properties. */
    data class Call(val method: String, val name: String?, val properties: JSONObject?)

    @Volatile
    private var identity: String? = null

    /** The distinct id set by [identify], or null. */
    val distinctId: String?
        get() = identity

    /** The account id set by [login], or null. */
    @Volatile
    var accountId: String? = null
        private set

    /** Super properties added to every event. */
    @Volatile
    var superProperties: JSONObject = JSONObject()
        private set

    /** The dynamic super properties tracker, if set. */
    @Volatile
    var dynamicSuperPropertiesTracker: DynamicSuperPropertiesTracker? = null
        private set

    fun identify(identity: String?) {
        this.identity = identity
        record("identify", identity, null)
    }

    fun login(accountId: String?) {
        this.accountId = accountId
        record("login", accountId, null)
    }

    fun setSuperProperties(properties: JSONObject?) {
        val merged = JSONObject(superProperties.toString())
        properties?.keys()?.forEach { merged.put(it, properties.get(it)) }
        superProperties = merged
        record("setSuperProperties", null, properties)
    }

    fun setDynamicSuperPropertiesTracker(tracker: DynamicSuperPropertiesTracker?) {
        dynamicSuperPropertiesTracker = tracker
        record("setDynamicSuperPropertiesTracker", tracker?.javaClass?.name, null)
    }

    fun user_set(properties: JSONObject?) {
        record("user_set", null, properties)
    }

    fun track(eventName: String?, properties: JSONObject?) {
        record("track", eventName, properties)
    }

    fun enableAutoTrack(eventTypes: List<AutoTrackEventType>?) {
        record("enableAutoTrack", eventTypes?.joinToString(","), null)
    }

    private fun record(method: String, name: String?, properties: JSONObject?) {
        val copy = properties?.let { JSONObject(it.toString()) }
        calls.add(Call(method, name, copy))
        Log.i(TAG, "[$appId] $method ${name ?: ""} ${copy ?: ""}")
    }

    companion object {
        private const val TAG = "ThinkingDataStub"

        private val instances = ConcurrentHashMap<String, ThinkingAnalyticsSDK>()

        /** Calls made so far on every instance, in order (tests read it). */
        @JvmField
        val calls = CopyOnWriteArrayList<Call>()

        /** The instance for [appId]. */
        @JvmStatic
        fun sharedInstance(context: Context?, appId: String?): ThinkingAnalyticsSDK {
            val id = appId ?: ""
            return instances.getOrPut(id) { ThinkingAnalyticsSDK(id) }
        }
    }
}
