// Stand-in for the Play Billing KTX acknowledgePurchase continuation (AcknowledgePurchaseResponseListener, R8 name d_2).
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** Completes [deferred] with the acknowledge answer. */
class d_2(private val deferred: CompletableDeferred<i_2>) {
    fun a(result: i_2) {
        deferred.complete(result)
    }
}
