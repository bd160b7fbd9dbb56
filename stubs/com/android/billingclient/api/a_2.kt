// Stand-in for Google Play Billing's AcknowledgePurchaseParams (R8 name a_2) and its Builder.
package com.android.billingclient.api

/** Acknowledge parameters: the purchase token. */
class a_2 {
    /** Purchase token. */
    @JvmField
    var a: String? = null

    /** Builder: the purchase token. */
    class a_3 {
        @JvmField
        var a: String? = null
    }
}
