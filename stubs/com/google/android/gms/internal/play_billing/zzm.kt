// Stand-in for Google Play Billing's internal Preconditions (com.google.android.gms.internal.play_billing.zzm).
package com.google.android.gms.internal.play_billing

/** Null checks. */
object zzm {
    /** Returns [reference], or throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun zzc(reference: Any?, message: String): Any = reference ?: throw NullPointerException(message)
}
