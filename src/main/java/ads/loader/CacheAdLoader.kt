/*
 * Loads one ad for a placement, caches it in a shared list and tells an optional caller, all under
 * a 20-second CacheLoadTimeoutTimer. load picks the ad type from placement.adPlace, marks the
 * placement loading, records the start time and arms the timer. The ad's callback then lands in
 * onLoadSuccess or onLoadFailed, and each cancels the timer and clears isLoading. If the timer
 * fires first, the caller is told of failure and detached, so a late success is only cached.
 */
package ads.loader

import ads.callback.AdCallback
import android.content.Context
import app.ad.AdManager
import app.analytics.AppLogger
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.ad.bean.AdPlaceBean
import com.fenrolia.chat.ios.ad.bean.adsbean.AdvanceNativeAd
import com.fenrolia.chat.ios.ad.bean.adsbean.IntAd
import com.fenrolia.chat.ios.ad.bean.adsbean.RewardAd
import com.google.android.gms.ads.LoadAdError

class CacheAdLoader(applicationContext: MyApplication, placement: AdPlaceBean) {

    val context: Context = applicationContext

    val placement: AdPlaceBean = placement
    /**
     * Optional receiver of the result; null means loads only fill the cache, and the timeout sets
     * it back to null.
     */
    var callback: AdCallback? = null

    var timeoutTimer: CacheLoadTimeoutTimer? = null

    // When the latest load started, in ms; onLoadSuccess measures the load time from it.
    var loadStartTime: Long = 0L

    fun load() {
        // With no ID nothing is flagged as loading and no timer starts.
        if (placement.adPlaceId.isEmpty()) return
        // VIP users get only rewarded ads; every other type is skipped.
        if (AdManager.isVip && placement.adPlace != "REWARD") {
            return
        }

        placement.isLoading = true
        loadStartTime = System.currentTimeMillis()
        // An adPlace matching none of these branches starts no ad, yet the timer below still runs
        // and reports failure after 20 seconds.
        when {
            placement.adPlace == "NATIVE" -> {
                loadNativeAd(placement)

            }
            placement.adPlace == "NATIVE_FULL" -> {
                loadNativeAd(placement)
            }
            placement.adPlace == "INTERSTITIAL" -> {
                val ad = IntAd()
                ad.setAdPlacementId(placement.adPlaceId)
                ad.setAdPlace(placement.adPlace)
                ad.setAdCallback(CacheAdCallbackForwarder(this))
                ad.loadAd()
            }
            placement.adPlace == "REWARD" -> {
                val ad = RewardAd()
                ad.setAdPlacementId(placement.adPlaceId)
                ad.setAdPlace(placement.adPlace)
                ad.setAdCallback(CacheAdLoadCallback(this))
                ad.loadAd()
            }
        }
        // Cancels any timer from an earlier load so only the newest one can time out.
        timeoutTimer?.cancel()
        timeoutTimer = null
        timeoutTimer = CacheLoadTimeoutTimer(this)
        timeoutTimer!!.start()
    }

    /**
     * 加载广告
     * @param bean 广告位
     */
    fun loadNativeAd(bean: AdPlaceBean) {

        val ad = AdvanceNativeAd()
        ad.setAdPlacementId(bean.adPlaceId)
        ad.setAdPlace(placement.adPlace)
        ad.setAdCallback(object : AdCallback {
            override fun onAdLoaded(ad: AdObject<*>?) {
                if (ad != null) {
                    onLoadSuccess(ad)
                }
            }

            override fun onAdFailed(e: LoadAdError?) {
                onLoadFailed(e)
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
            }

        })
        ad.loadAd()
    }

    /**
     * 广告加载成功后的处理
     */
    fun onLoadSuccess(ad: AdObject<*>) {
        timeoutTimer?.cancel()
        timeoutTimer = null
        placement.isLoading = false
        // The list is shared with other loaders; the contains check keeps one entry per ad object.
        if (!ads.AdManager.cacheAdsList.contains(ad)) {
            ads.AdManager.cacheAdsList.add(ad)
        }
        try {
            // Whole seconds, truncated: 2,999 ms gives 2, which passes a limit of 2.
            val loadSeconds = (System.currentTimeMillis() - loadStartTime) / 1000
            AppLogger.log("adPlaceID = " + placement.adPlace + "加载成功 loadPosition = 0 loadTime = " + loadSeconds)
            if (callback != null) {
                // Too slow: the ad stays cached but the caller sees a failure with a null error.
                if (loadSeconds > placement.limit) {
                    AppLogger.log("广告加载耗时超过限制，不做展示，已放到缓存列表 adType = " + placement.adPlace)
                    callback?.onAdFailed(null)
                } else {
                    callback?.onAdLoaded(ad)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 广告加载失败后的处理
     */
    fun onLoadFailed(e: LoadAdError?) {
        AppLogger.log("广告加载失败")
        placement.isLoading = false
        callback?.onAdFailed(e)
        timeoutTimer?.cancel()
        timeoutTimer = null
    }
}
