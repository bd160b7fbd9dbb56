// Stand-in for Google Play Billing's internal immutable list (com.google.android.gms.internal.play_billing.zzu).
package com.google.android.gms.internal.play_billing

/** Empty and copied read-only lists. */
object zzu {
    /** The empty list. */
    @JvmStatic
    fun <E> zzk(): List<E> = emptyList()

    /** A read-only copy of [elements]. */
    @JvmStatic
    fun <E> zzj(elements: Collection<E>): List<E> = elements.toList()
}
