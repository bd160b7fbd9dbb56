package com.fenrolia.chat.ios.ad.bean

import android.app.Activity
import ads.callback.AdCallback
import com.google.android.gms.ads.LoadAdError

/**
 * One AdMob ad of a place (interstitial, reward or native) with its load state, its report facts
 * and the callback told of its load, click and close. Fields are read as properties and through
 * the accessors below.
 */
abstract class AdObject<T> {
    /** The loaded SDK ad; null until it loads. */
    @JvmField
    var adItem: T? = null

    @JvmField
    var adPlacementId: String? = null

    /** The place name: INTERSTITIAL, REWARD, NATIVE or NATIVE_FULL. */
    @JvmField
    var adPlace: String? = null

    /** Simple name of the screen that shows the ad. */
    @JvmField
    var source: String? = null

    /** Screen the user goes to after the ad, when there is one. */
    @JvmField
    var sourceTo: String? = null

    /** eCPM in USD; null while the ad's value is unknown. */
    @JvmField
    var ecpm: Double? = null

    @JvmField
    var adCallback: AdCallback? = null

    /** Set when the load failed; such ads are dropped from the cache. */
    @JvmField
    var loadFailed: Boolean = false

    fun getAdPlacementId(): String? = adPlacementId

    fun setAdPlacementId(id: String?) {
        adPlacementId = id
    }

    fun getAdPlace(): String? = adPlace

    fun setAdPlace(place: String?) {
        adPlace = place
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setSourceTo(sourceTo: String?) {
        this.sourceTo = sourceTo
    }

    fun getEcpm(): Double? = ecpm

    fun setAdCallback(callback: AdCallback?) {
        adCallback = callback
    }

    fun isLoadFailed(): Boolean = loadFailed

    /** Tells the callback this ad has loaded. */
    fun onAdLoadSuccess() {
        adCallback?.onAdLoaded(this)
    }

    fun onAdLoadFail(error: LoadAdError?) {
        adCallback?.onAdFailed(error)
    }

    fun onAdClick() {
        adCallback?.onAdClick()
    }

    fun onAdClose() {
        adCallback?.onAdClose()
    }

    /** Whether the ad may be shown now. */
    abstract fun adIsAvailable(): Boolean

    abstract fun destroy()

    abstract fun loadAd()

    abstract fun showAd(activity: Activity)
}
