// Stand-in for the Play Billing KTX queryProductDetails continuation (ProductDetailsResponseListener, R8 name e_2).
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] with the product-details answer. */
class e_2(private val deferred: CompletableDeferred<m_2>) {
    fun a(result: i_2, products: List<k_2>) {
        deferred.complete(m_2(result, products))
    }
}
