package app.listeners

import remoteconfig.RemoteConfigSettings

// Sets the remote config minimum fetch interval to one hour.
object RemoteConfigSettingsInitializer : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any {
        // Throws ClassCastException if the receiver is not a settings builder.
        val builder = receiver as RemoteConfigSettings.Builder
        builder.minimumFetchIntervalInSeconds = 3600L
        return Unit
    }
}
