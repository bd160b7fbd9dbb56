package app.listeners

import app.analytics.AppLogger
import app.config.AdConfig
import com.applovin.exoplayer2.b.z_2
import com.applovin.exoplayer2.e.h.j_2
import com.applovin.exoplayer2.r0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Config update listener that activates the fetched config when watched keys change.
 */
class RemoteConfigUpdateListener(val remoteConfig: FirebaseRemoteConfig) : t8.c_2 {
    /**
     * Each watched key found in update.a triggers its own remoteConfig.activate() call with its own
     * listener. A change to all three keys makes three calls.
     */
    override fun a(update: t8.a_2) {
        // Log the update for debugging
        AppLogger.verbose("Updated keys: ${update.a}")

        // Check specific key updates and activate the config
        if (update.a.contains(AdConfig.webViewKey())) {
            remoteConfig.activate().addOnCompleteListener(r0_2(3))
        }

        if (update.a.contains("whatsweb_js")) {
            remoteConfig.activate().addOnCompleteListener(z_2(4))
        }

        if (update.a.contains("whatsweb_all_js")) {
            remoteConfig.activate().addOnCompleteListener(j_2(2))
        }
    }

    /**
     * Errors are only logged. Nothing here retries.
     */
    override fun b(error: FirebaseRemoteConfigException) {
        // Log the error for debugging
        AppLogger.error("Config update error with code: ${error.code}", error)
    }
}
