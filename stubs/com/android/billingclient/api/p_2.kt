// Stand-in for Google Play Billing's QueryProductDetailsParams (R8 name p_2) with its Builder and Product.
package com.android.billingclient.api

/** Product-details query: the products asked for. */
class p_2(builder: a_2) {
    /** The products asked for. */
    @JvmField
    val a: List<b_2> = builder.a ?: emptyList()

    /** Builder: the product list. */
    class a_2 {
        @JvmField
        var a: List<b_2>? = null
    }

    /** One product asked for: id and type. */
    class b_2(@JvmField val a: String, @JvmField val b: String) {
        /** Builder: id and type. */
        class a_2 {
            @JvmField
            var a: String? = null

            @JvmField
            var b: String? = null

            fun a(): b_2 {
                val productId = a ?: throw IllegalArgumentException("Product id must be provided.")
                val productType = b ?: throw IllegalArgumentException("Product type must be provided.")
                return b_2(productId, productType)
            }
        }
    }
}
