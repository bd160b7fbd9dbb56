// Stand-in for Google Play Billing's BillingClientStateListener (R8 name g_2).
package com.android.billingclient.api

/** Told when the billing connection is set up or lost. */
interface g_2 {
    /** Setup finished with this result. */
    fun a(billingResult: i_2)

    /** Service disconnected. */
    fun b()
}
