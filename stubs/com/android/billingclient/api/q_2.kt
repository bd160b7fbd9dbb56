// Stand-in for Google Play Billing's acknowledge timeout (R8 name q_2).
package com.android.billingclient.api

/** Tells the acknowledge listener it timed out. */
class q_2(private val listener: d_2) : Runnable {
    override fun run() {
        listener.a(d0_2.k)
    }
}
