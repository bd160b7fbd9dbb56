// Stand-in for Google Play Billing's internal Iterables (com.google.android.gms.internal.play_billing.zzz).
package com.google.android.gms.internal.play_billing

/** First element of an iterable. */
object zzz {
    /** The first element, or [defaultValue] when empty. */
    @JvmStatic
    fun zza(iterable: Iterable<*>, defaultValue: Any?): Any? = iterable.firstOrNull() ?: defaultValue
}
