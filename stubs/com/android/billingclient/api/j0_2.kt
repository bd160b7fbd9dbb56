// Stand-in for Google Play Billing's queryProductDetailsAsync task (R8 name j0_2): answers from the catalogue in c_2.
package com.android.billingclient.api

import java.util.concurrent.Callable

/** Product-details query task. */
class j0_2(private val client: c_2, private val params: p_2, private val listener: e_2) : Callable<Any?> {
    override fun call(): Any? {
        if (!client.c()) {
            listener.a(d0_2.j, ArrayList())
            return null
        }
        listener.a(d0_2.i, params.a.mapNotNull { c_2.product(it.a, it.b) })
        return null
    }
}
