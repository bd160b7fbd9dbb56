// Stand-in for Google Play Billing's acknowledgePurchase task (R8 name l0_2).
package com.android.billingclient.api

import java.util.concurrent.Callable

/** Acknowledge task: marks an owned purchase acknowledged. */
class l0_2(private val client: c_2, private val params: a_2, private val listener: d_2) : Callable<Any?> {
    override fun call(): Any? {
        val token = params.a
        when {
            !client.c() -> listener.a(d0_2.j)
            token != null && c_2.acknowledge(token) -> listener.a(d0_2.i)
            else -> listener.a(i_2(8, "Item not owned."))
        }
        return null
    }
}
