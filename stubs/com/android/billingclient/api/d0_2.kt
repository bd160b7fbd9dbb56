// Stand-in for Google Play Billing's internal table of prepared BillingResults (R8 name d0_2).
package com.android.billingclient.api

/** The prepared billing results the client hands out. */
object d0_2 {
    /** Acknowledge not supported. */
    @JvmField val b = i_2(-2, "Client does not support acknowledging purchases.")
    /** Invalid product type. */
    @JvmField val e = i_2(5, "Invalid product type.")
    /** Extra params not supported. */
    @JvmField val f = i_2(-2, "Client does not support extra params.")
    /** Invalid purchase token. */
    @JvmField val g = i_2(5, "Invalid purchase token.")
    /** OK. */
    @JvmField val i = i_2(0, "")
    /** Service disconnected. */
    @JvmField val j = i_2(-1, "Service connection is disconnected.")
    /** Service timeout. */
    @JvmField val k = i_2(-3, "Timeout communicating with service.")
    /** Subscriptions not supported. */
    @JvmField val l = i_2(-2, "Client does not support subscriptions.")
    /** Multi-item purchases not supported. */
    @JvmField val m = i_2(-2, "Client does not support multi-item purchases.")
    /** Offer tokens not supported. */
    @JvmField val n = i_2(-2, "Client does not support offer_id_token.")
    /** Product details not supported. */
    @JvmField val o = i_2(-2, "Client does not support ProductDetails.")
}
