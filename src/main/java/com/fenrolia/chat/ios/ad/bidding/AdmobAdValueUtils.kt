package com.fenrolia.chat.ios.ad.bidding

/** Finds the value of a loaded AdMob ad, to compare it with the other network's eCPM. */
object AdmobAdValueUtils {
    /**
     * The value of [ad], or null when it is not known. The Mobile Ads API tells an ad's value only
     * after the ad is shown (its paid event), so a loaded ad that was not shown has none, and the
     * eCPM comparison then goes to the other network.
     */
    fun findAdValue(ad: Any?): AdValue? = null
}
