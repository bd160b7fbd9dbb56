// Stand-in for Google Play Billing's SkuDetails (com.android.billingclient.api.SkuDetails): never made.
package com.android.billingclient.api

/** Legacy product details; only its type is used. */
class SkuDetails
