// Stand-in for Google Play Billing's legacy getBuyIntent task (R8 name s_2).
package com.android.billingclient.api

import android.os.Bundle
import java.util.concurrent.Callable

/** Buy-intent task (legacy API). */
class s_2(private val client: c_2, private val productId: String, private val productType: String) : Callable<Bundle> {
    override fun call(): Bundle = buyIntent(client, productId, productType)
}
