// Stand-in for Firebase Remote Config's ConfigUpdateListener (R8 name t8.c_2).
package t8

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** Real-time config update listener. */
interface c_2 {
    /** Keys changed on the server (fetched, not yet active). */
    fun a(update: a_2)

    /** The update stream failed. */
    fun b(error: FirebaseRemoteConfigException)
}
