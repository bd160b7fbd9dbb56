package com.android.billingclient.api

/**
 * Whether the web client page last reported a logged-in user.
 */
object b0_2 {
    @JvmStatic
    var v: Boolean = false
}
