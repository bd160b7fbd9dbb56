// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig). No network: it holds
// the defaults the app sets and the remote values a test sets; fetch and activate complete at once.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import remoteconfig.RemoteConfigSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Remote config: defaults, fetched and active values, real-time update listeners. */
class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val remote = ConcurrentHashMap<String, String>()
    private val fetched = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<t8.c_2>()

    /** The active value of [key], else its default, else "". */
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /** The value of [key] as a string (the same as [getString]). */
    fun getValue(key: String): String = getString(key)

    /** Sets the defaults (values are kept as strings). */
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        this.defaults.clear()
        for ((key, value) in defaults) {
            if (value != null) this.defaults[key] = value.toString()
        }
        Log.i(TAG, "setDefaults ${defaults.keys}")
        return Tasks.forResult(null)
    }

    /** Applies the settings (the fetch interval has no effect here). */
    fun setConfigSettingsAsync(settings: RemoteConfigSettings): Task<Void> {
        Log.i(TAG, "setConfigSettings minimumFetchInterval ${settings.minimumFetchIntervalInSeconds}s")
        return Tasks.forResult(null)
    }

    /** Fetches the remote values (those a test set); they become active on [activate]. */
    fun fetch(): Task<Void> {
        fetched.clear()
        fetched.putAll(remote)
        Log.i(TAG, "fetch ${fetched.keys}")
        return Tasks.forResult(null)
    }

    /** Makes the fetched values active; true if that changed the active values. */
    fun activate(): Task<Boolean> {
        val changed = fetched != active
        if (changed) {
            active.clear()
            active.putAll(fetched)
        }
        Log.i(TAG, "activate changed=$changed")
        return Tasks.forResult(changed)
    }

    /** [fetch] then [activate]. */
    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    /** Registers a real-time update listener. */
    fun addOnConfigUpdateListener(listener: t8.c_2): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    /**
     * Test hook: the server now holds [value] for [key]. A later fetch gets it; if update listeners are
     * registered it is fetched at once and they are told the key changed (activate makes it active).
     */
    fun setRemoteValue(key: String, value: String) {
        remote[key] = value
        if (listeners.isNotEmpty()) {
            fetched.clear()
            fetched.putAll(remote)
            val update = t8.a_2(setOf(key))
            for (listener in listeners) listener.a(update)
        }
    }

    companion object {
        private const val TAG = "RemoteConfigStub"

        private val instance = FirebaseRemoteConfig()

        /** The default instance. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** Handle of a registered real-time update listener. */
fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
