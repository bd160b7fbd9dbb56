package app.listeners

import function.IntCallback
import remoteconfig.RemoteConfigSettings

// Sets the remote config minimum fetch interval to one hour.
object RemoteConfigSettingsInitializer : IntCallback {
    override fun invoke(receiver: Any?): Any {
        // Throws ClassCastException if the receiver is not a settings builder.
        val builder = receiver as RemoteConfigSettings.Builder
        builder.minimumFetchIntervalInSeconds = 3600L
        return Unit
    }
}
