package com.fenrolia.chat.ios.ad.bidding

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

/** Finds the value of a loaded AdMob ad, to compare it with the other network's eCPM. */
object AdmobAdValueUtils {
    /**
     * The value of [ad] (a loaded InterstitialAd, RewardedAd or NativeAd) that the response which
     * served it carries in its extras under "value_micros"; null when the response tells none or
     * [ad] is no loaded AdMob ad, and the eCPM comparison then goes to the other network.
     */
    fun findAdValue(ad: Any?): AdValue? {
        val response = when (ad) {
            is InterstitialAd -> ad.responseInfo
            is RewardedAd -> ad.responseInfo
            is NativeAd -> ad.responseInfo
            else -> null
        }
        val extras = response?.responseExtras ?: return null
        return if (extras.containsKey("value_micros")) AdValue(extras.getLong("value_micros")) else null
    }
}
