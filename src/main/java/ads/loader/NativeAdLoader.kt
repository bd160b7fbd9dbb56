/*
 * Loads a native ad for a placement, adds it to the shared cache list and forwards the result to
 * an optional callback. loadNativeAd wires an anonymous listener to onLoadSuccess and
 * onLoadFailed; both clear placement.isLoading and cancel whatever timeoutTimer has been assigned.
 */
package ads.loader

import ads.callback.AdCallback
import android.content.Context
import app.analytics.AppLogger
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.ad.bean.AdPlaceBean
import com.fenrolia.chat.ios.ad.bean.adsbean.AdvanceNativeAd
import com.google.android.gms.ads.LoadAdError

class NativeAdLoader(applicationContext: MyApplication, placement: AdPlaceBean) {

    val context: Context = applicationContext

    val placement: AdPlaceBean = placement
    /**
     * Null means results only fill the cache.
     */
    var callback: AdCallback? = null

    var timeoutTimer: NativeLoadTimeoutTimer? = null

    /**
     * 加载广告
     * @param bean 广告位
     */
    fun loadNativeAd(bean: AdPlaceBean) {
        AppLogger.log("加载广告 loadTPNativeAd")
        val ad = AdvanceNativeAd()
        // The ID comes from bean, but adPlace from this loader's own placement.
        ad.setAdPlacementId(bean.adPlaceId)
        ad.setAdPlace(placement.adPlace)
        val next = 0..1
        next.random()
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
     * 原生广告加载成功后的处理
     */
    fun onLoadSuccess(ad: AdObject<*>) {
        timeoutTimer?.cancel()
        timeoutTimer = null
        placement.isLoading = false
        // Skips adding an ad object already in the shared list.
        if (!ads.AdManager.cacheAdsList.contains(ad)) {
            ads.AdManager.cacheAdsList.add(ad)
        }
        callback?.onAdLoaded(ad)

    }

    /**
     * 原生广告加载失败后的处理
     */
    fun onLoadFailed(e: LoadAdError?) {
        // A null error, as the timeout passes, logs null for both message and code.
        AppLogger.log("广告加载失败 ${e?.message} ${e?.code}")
        placement.isLoading = false
        callback?.onAdFailed(e)
        timeoutTimer?.cancel()
        timeoutTimer = null

    }

}
