// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): records the calls in memory and logs them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Analytics client: user id and logged events. */
class FirebaseAnalytics private constructor() {
    /** A logged event. */
    data class Event(val name: String, val params: Bundle?)

    /** Sets the user id sent with later events. */
    fun setUserId(id: String?) {
        userId = id
        Log.i(TAG, "setUserId $id")
    }

    /** Logs an event. */
    fun logEvent(name: String, params: Bundle?) {
        events.add(Event(name, params?.let { Bundle(it) }))
        Log.i(TAG, "logEvent $name $params")
    }

    companion object {
        private const val TAG = "FirebaseAnalyticsStub"

        private val instance = FirebaseAnalytics()

        /** Events logged so far (tests read it). */
        @JvmField
        val events = CopyOnWriteArrayList<Event>()

        /** The current user id. */
        @Volatile
        var userId: String? = null
            private set

        /** The analytics instance. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
