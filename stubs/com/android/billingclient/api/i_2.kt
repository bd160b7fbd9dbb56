// Stand-in for Google Play Billing's BillingResult (com.android.billingclient.api.BillingResult, R8 name i_2).
package com.android.billingclient.api

/** Result of a billing call: response code and debug message. */
class i_2() {
    /** Response code (0 = OK). */
    @JvmField
    var a: Int = 0

    /** Debug message. */
    @JvmField
    var b: String? = ""

    constructor(responseCode: Int, debugMessage: String) : this() {
        a = responseCode
        b = debugMessage
    }

    override fun toString(): String = "Response Code: $a, Debug Message: $b"
}

/** Public name of the billing result class (i_2). */
typealias BillingResult = i_2
