package com.fenrolia.chat.ios.ad.bean

/**
 * One AdMob ad place: its name, its ad unit id and whether a load for it is running. Fields are
 * read as properties and through the accessors below.
 */
class AdPlaceBean(
    @JvmField val adPlace: String,
    @JvmField val adPlaceId: String,
) {
    /** True while a load for this place runs. */
    @JvmField
    var isLoading: Boolean = false

    /** Longest load time, in seconds, after which a loaded ad is cached but not shown. */
    @JvmField
    var limit: Long = 20L

    fun getAdPlace(): String = adPlace

    fun getAdPlaceId(): String = adPlaceId

    fun isLoading(): Boolean = isLoading

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}
