/*
 * Logs, once the Mobile Ads SDK finishes initializing, each mediation adapter's name, status
 * description and latency.
 */
package ads

import app.analytics.AppLogger
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdmobInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            // The value is read back by key from the same map while iterating it, which is why the
            // later `!!` holds.
            val status = statusMap[adapterClass]
            AppLogger.log(
                "AdmobManager" + String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass,
                    status!!.description,
                    status.latency
                )
            )
        }
    }
}
