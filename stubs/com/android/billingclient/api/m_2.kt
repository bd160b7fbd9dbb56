// Stand-in for the Play Billing KTX ProductDetailsResult (R8 name m_2).
package com.android.billingclient.api

/** Result of a product-details query: billing result and the products. */
data class m_2(@JvmField val a: i_2, @JvmField val b: List<k_2>?) {
    /** The products (public name). */
    val productDetailsList: List<ProductDetails>?
        get() = b
}
