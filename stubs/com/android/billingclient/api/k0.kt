// Stand-in for Google Play Billing's product-details timeout (R8 name k0).
package com.android.billingclient.api

/** Tells the details listener the query timed out. */
class k0(private val listener: e_2) : Runnable {
    override fun run() {
        listener.a(d0_2.k, ArrayList())
    }
}
