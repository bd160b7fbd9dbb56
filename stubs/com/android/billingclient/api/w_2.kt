// Stand-in for Google Play Billing's queryPurchasesAsync task (R8 name w_2): answers the owned purchases (none unless a test bought one).
package com.android.billingclient.api

import java.util.concurrent.Callable

/** Purchase query task. */
class w_2(private val client: c_2, private val productType: String, private val listener: f_2) : Callable<Any?> {
    override fun call(): Any? {
        if (!client.c()) {
            listener.a(d0_2.j, emptyList())
            return null
        }
        val purchases = c_2.owned.filter { c_2.product(it.c.optString("productId"), productType) != null }
        listener.a(d0_2.i, purchases)
        return null
    }
}
