package app.analytics

import android.content.Context
import android.telephony.TelephonyManager
import com.fenrolia.chat.ios.AppContext

/** The SIM's carrier code (MCC+MNC) and country, for analytics. */
object SimInfo {
    private fun telephony(): TelephonyManager? =
        AppContext.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    /** MCC+MNC of the SIM, or of the network when the SIM gives none; null when neither is known. */
    fun getCarrierCode(): String? {
        val tm = telephony() ?: return null
        return tm.simOperator?.takeIf { it.isNotEmpty() } ?: tm.networkOperator?.takeIf { it.isNotEmpty() }
    }

    /** The SIM's ISO country code, or null. */
    fun getCountryCode(): String? = telephony()?.simCountryIso?.takeIf { it.isNotEmpty() }
}
