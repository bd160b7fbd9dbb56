// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (and its Builder).
package remoteconfig

/** Remote config settings: the minimum fetch interval. */
class RemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    /** Settings builder. */
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): RemoteConfigSettings = RemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
