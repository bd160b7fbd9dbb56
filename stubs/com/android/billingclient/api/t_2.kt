// Stand-in for Google Play Billing's purchase-query timeout (R8 name t_2).
package com.android.billingclient.api

/** Tells the purchase listener the query timed out. */
class t_2(private val listener: f_2) : Runnable {
    override fun run() {
        listener.a(d0_2.k, emptyList())
    }
}
