// Stand-in for Google Play Billing's ProxyBillingActivity: no Play purchase screen, so the flow ends without a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.os.Bundle

/** Purchase screen host: tells the client the flow ended with no purchase and closes. */
class ProxyBillingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        c_2.flowEnded()
        finish()
    }
}
