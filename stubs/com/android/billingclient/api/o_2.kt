// Stand-in for the Play Billing KTX PurchasesResult (R8 name o_2).
package com.android.billingclient.api

/** Result of a purchase query: billing result and the purchases. */
data class o_2(@JvmField val a: i_2, @JvmField val b: List<Purchase>)
