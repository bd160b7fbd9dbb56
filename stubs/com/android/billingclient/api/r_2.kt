// Stand-in for Google Play Billing's getBuyIntent task (R8 name r_2): OK for a catalogue product, no Play buy intent.
package com.android.billingclient.api

import android.os.Bundle
import java.util.concurrent.Callable

/** Buy-intent task (product details API). */
class r_2(
    private val client: c_2,
    private val apiVersion: Int,
    private val productId: String,
    private val productType: String,
    private val params: h_2,
    private val extraParams: Bundle
) : Callable<Bundle> {
    override fun call(): Bundle = buyIntent(client, productId, productType)
}

/** The buy-intent answer: OK for a product the catalogue sells, ITEM_UNAVAILABLE otherwise. */
internal fun buyIntent(client: c_2, productId: String, productType: String): Bundle {
    val bundle = Bundle()
    if (!client.c()) {
        bundle.putInt("RESPONSE_CODE", -1)
        bundle.putString("DEBUG_MESSAGE", "Service connection is disconnected.")
    } else if (c_2.product(productId, productType) == null) {
        bundle.putInt("RESPONSE_CODE", 4)
        bundle.putString("DEBUG_MESSAGE", "Item unavailable: $productId")
    } else {
        bundle.putInt("RESPONSE_CODE", 0)
        bundle.putString("DEBUG_MESSAGE", "")
    }
    return bundle
}
