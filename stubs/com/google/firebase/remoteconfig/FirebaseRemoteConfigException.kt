// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (never thrown by the stand-in).
package com.google.firebase.remoteconfig

/** A remote config error with its code. */
class FirebaseRemoteConfigException(message: String, val code: Code) : Exception(message) {
    /** Error codes. */
    enum class Code {
        UNKNOWN
    }
}
