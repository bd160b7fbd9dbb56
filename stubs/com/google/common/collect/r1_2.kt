// Stand-in for Google Play Billing's internal billing-result telemetry, which R8 merged into a Guava-named class
// (com.google.common.collect.r1_2; not Guava's ImmutableList). Nothing is sent: the record is only logged.
package com.google.common.collect

import android.util.Log
import com.android.billingclient.api.i_2

/** Billing telemetry record. */
object r1_2 {
    /** Records a failed billing call ([reason], [operation], [result]); returns nothing usable. */
    @JvmStatic
    fun v(reason: Int, operation: Int, result: i_2): Any? {
        Log.d("BillingClient", "billing log: reason $reason, operation $operation, $result")
        return null
    }
}
