// Stand-in for Google Play Billing's internal BillingHelper (com.google.android.gms.internal.play_billing.zzb).
package com.google.android.gms.internal.play_billing

import android.os.Bundle
import android.util.Log

/** Billing log lines and reading the response code and debug message of a service bundle. */
object zzb {
    /** Warning log. */
    @JvmStatic
    fun zzj(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /** Warning log with a throwable. */
    @JvmStatic
    fun zzk(tag: String, msg: String, t: Throwable) {
        Log.w(tag, msg, t)
    }

    /** Response code of a bundle: 6 (error) without a bundle, 0 (OK) without the key. */
    @JvmStatic
    fun zzb(bundle: Bundle?, tag: String): Int {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!")
            return 6
        }
        return when (val code = bundle.get("RESPONSE_CODE")) {
            null -> 0
            is Int -> code
            is Long -> code.toInt()
            else -> {
                Log.w(tag, "Unexpected type for bundle response code: ${code.javaClass.name}")
                6
            }
        }
    }

    /** Debug message of a bundle, or "". */
    @JvmStatic
    fun zzf(bundle: Bundle?, tag: String): String = bundle?.getString("DEBUG_MESSAGE") ?: ""
}
