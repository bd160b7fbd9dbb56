// Stand-in for Google Play Billing's Purchase (com.android.billingclient.api.Purchase).
package com.android.billingclient.api

import org.json.JSONObject

/** A purchase as its JSON; made only by c_2.simulatePurchase. */
class Purchase(originalJson: String) {
    /** The purchase JSON (purchaseState, acknowledged, purchaseToken, ...). */
    @JvmField
    val c: JSONObject = JSONObject(originalJson)

    override fun toString(): String = "Purchase. Json: $c"
}
