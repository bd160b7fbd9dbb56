// Stand-in for the Tenjin attribution SDK (com.tenjin.android.TenjinSDK): records the events in memory and logs them.
package com.tenjin.android

import android.content.Context
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Attribution client: named events. */
class TenjinSDK private constructor(val apiKey: String) {
    /** Sends a named event (recorded only). */
    fun eventWithName(name: String) {
        events.add(name)
        Log.i(TAG, "eventWithName $name")
    }

    companion object {
        private const val TAG = "TenjinStub"

        @Volatile
        private var instance: TenjinSDK? = null

        /** Event names sent so far, in order (tests read it). */
        @JvmField
        val events = CopyOnWriteArrayList<String>()

        /** The instance for [apiKey]. */
        @JvmStatic
        fun getInstance(context: Context, apiKey: String): TenjinSDK =
            instance?.takeIf { it.apiKey == apiKey } ?: TenjinSDK(apiKey).also { instance = it }
    }
}
