// Stand-in for the Play Billing KTX queryPurchasesAsync continuation (PurchasesResponseListener, R8 name f_2).
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] with the purchase-query answer. */
class f_2(private val deferred: CompletableDeferred<o_2>) {
    fun a(result: i_2, purchases: List<Purchase>) {
        deferred.complete(o_2(result, purchases))
    }
}
