// Stand-in for Google Play Billing's ProductDetails under its public name: the same class as k_2.
package com.android.billingclient.api

/** Public name of the product details class (k_2). */
typealias ProductDetails = k_2
