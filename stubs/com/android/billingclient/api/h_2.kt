// Stand-in for Google Play Billing's BillingFlowParams (R8 name h_2) with ProductDetailsParams and SubscriptionUpdateParams.
package com.android.billingclient.api

/** Billing flow parameters. */
class h_2 {
    /** Whether product details carry a package name. */
    @JvmField var a: Boolean = false
    /** Obfuscated account id. */
    @JvmField var b: String? = null
    /** Obfuscated profile id. */
    @JvmField var c: String? = null
    /** Subscription update parameters. */
    @JvmField var d: b_2 = b_2()
    /** Product details parameters. */
    @JvmField var e: List<a_2> = emptyList()
    /** Legacy SKU details. */
    @JvmField var f: ArrayList<SkuDetails> = ArrayList()
    /** Offer personalized by the developer. */
    @JvmField var g: Boolean = false

    /** One product to buy with its offer token. */
    class a_2(builder: a_3) {
        @JvmField
        val a: k_2 = builder.a ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")

        @JvmField
        val b: String = builder.b ?: throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")

        /** Builder: product details and offer token. */
        class a_3 {
            @JvmField
            var a: k_2? = null

            @JvmField
            var b: String? = null
        }
    }

    /** Subscription update parameters: old token, external transaction id, proration mode. */
    class b_2 {
        @JvmField var a: String? = null
        @JvmField var b: String? = null
        @JvmField var c: Int = 0
    }
}
