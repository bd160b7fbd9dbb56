/*
 * Keeps a shared cache of loaded ads per place name ("INTERSTITIAL", "REWARD", "NATIVE",
 * "NATIVE_FULL") and decides when to load more and when to show one. Callers use loadAds or loadAd
 * to start preloading, and showAd or showRewardAd to take a usable ad from cacheAdsList. A show
 * call with nothing cached only starts a load, so the next call can succeed. Each AdPlaceBean
 * carries a loading flag that preloadAd sets, which stops a second load for the same place while
 * one is running.
 */
package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.ad.AdManager as AppAdManager
import com.blankj.utilcode.util.Utils
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.fenrolia.chat.ios.ad.bean.AdPlaceBean
import com.fenrolia.chat.ios.ad.bean.ReportAdBean
import com.fenrolia.chat.ios.ad.bean.adsbean.IntAd
import com.fenrolia.chat.ios.ad.bean.adsbean.RewardAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import ads.callback.AdCallback
import ads.callback.RewardCallback
import ads.loader.NativeAdLoader
import ads.loader.NativeLoadCallbackAdapter
import ads.loader.NativeLoaderCallbackProxy
import ads.loader.NativeLoadTimeoutTimer

/**
 * Touching this object for the first time runs its init block, so the Mobile Ads SDK is
 * initialized before any load starts here.
 */
object AdManager {
    /**
     * Cached ads of every place share this one list. This object reads, prunes and removes entries
     * but never adds them.
     */
    @JvmField
    val cacheAdsList = ArrayList<AdObject<*>>()

    /**
     * Each place bean pairs the place name that getPlaceBean matches with an ad unit id. Being
     * lazy, the bean is built on first use and then reused, so its loading flag persists between
     * preloads.
     */
    @JvmField
    val interstitialPlace: Lazy<AdPlaceBean> = lazy {
        AdPlaceBean(
            "INTERSTITIAL",
            "YOUR_INTERSTITIAL_AD_UNIT_ID"
        )
    }

    @JvmField
    val rewardPlace: Lazy<AdPlaceBean> = lazy {
        AdPlaceBean(
            "REWARD",
            "YOUR_REWARD_AD_UNIT_ID"
        )
    }

    @JvmField
    val nativePlace: Lazy<AdPlaceBean> = lazy {
        AdPlaceBean(
            "NATIVE",
            "YOUR_NATIVE_AD_UNIT_ID"
        )
    }

    /**
     * Shares its unit id with the native place but is a separate bean, so its loading flag and its
     * cache matches stay apart from "NATIVE".
     */
    @JvmField
    val nativeFullPlace: Lazy<AdPlaceBean> = lazy {
        AdPlaceBean(
            "NATIVE_FULL",
            "YOUR_NATIVE_AD_UNIT_ID"
        )
    }

    init {
        MobileAds.initialize(
            MyApplication.GlobalAccess.getApplication(),
            AdmobInitListener()
        )
    }

    /**
     * True when at least one cached entry for this place reports itself available. Entries that
     * failed or are unavailable do not count.
     */
    fun hasCachedAd(adPlace: String): Boolean {
        val have = cacheAdsList.firstOrNull {
            it.adIsAvailable() && adPlace == it.getAdPlace()
        } != null
        AppLogger.log("检查是否有缓存广告 $adPlace $have")
        return have
    }

    /**
     * Walks the whole list without breaking, so when several entries match, the last available one
     * wins. An unknown place name returns null.
     */
    fun getCachedAd(adPlace: String): AdObject<*>? {
        var cacheAd: AdObject<*>? = null
        val place = getPlaceBean(adPlace)
        if (place != null) {
            for (adObject in cacheAdsList) {
                AppLogger.log(
                    "getCacheAdByComplement  " + (place.getAdPlace()) + " - " +
                            adObject.adIsAvailable() + " - " + (adObject.getAdPlace())
                )
                if (!TextUtils.isEmpty(adObject.getAdPlace()) && adObject.getAdPlace() == place.getAdPlace() && adObject.adIsAvailable()) {
                    cacheAd = adObject
                }
            }
        }
        return cacheAd
    }

    fun getInterstitialPlace(): AdPlaceBean {
        return interstitialPlace.value
    }

    fun getNativeFullPlace(): AdPlaceBean {
        return nativeFullPlace.value
    }

    /**
     * Returns null for any name outside the four known places, so callers use ?.let and skip
     * unknown names without error.
     */
    fun getPlaceBean(adPlace: String): AdPlaceBean? {
        var bean: AdPlaceBean? = null
        try {
            bean = when (adPlace) {
                "INTERSTITIAL" -> getInterstitialPlace()
                "REWARD" -> getRewardPlace()
                "NATIVE" -> nativePlace.value
                "NATIVE_FULL" -> getNativeFullPlace()
                else -> null
            }
        } catch (e: Exception) {
        }
        return bean
    }

    fun getRewardPlace(): AdPlaceBean {
        return rewardPlace.value
    }

    /**
     * Does nothing offline. When connected, it drops failed entries and preloads only the
     * interstitial and native places. Reward and full native ads are loaded only through loadAd.
     */
    fun loadAds() {
        val activeNetworkInfo =
            (Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {


            removeFailedAds()
            getPlaceBean("INTERSTITIAL")?.let {
                //预加载插屏 广告
                preloadAd(it)
            }
            getPlaceBean("NATIVE")?.let {
                //预加载原生广告
                preloadAd(it)
            }

        } else {
            AppLogger.log("网络未连接，不加载广告")
        }
    }

    /**
     * Same connectivity check and pruning as loadAds, but for a single place. An unknown name
     * loads nothing.
     */
    fun loadAd(adPlace: String) {
        val activeNetworkInfo =
            (Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {


            removeFailedAds()
            getPlaceBean(adPlace)?.let {
                //预加载广告
                preloadAd(it)
            }

        } else {
            AppLogger.log("网络未连接，不加载广告")
        }
    }

    fun logCachedAds() {
        AppLogger.log("当前缓存广告: adInt ${cacheAdsList.filter { it.getAdPlace() == "INTERSTITIAL" }.size}")
        AppLogger.log("当前缓存广告: adReward ${cacheAdsList.filter { it.getAdPlace() == "REWARD" }.size}")
        AppLogger.log("当前缓存广告: adNative ${cacheAdsList.filter { it.getAdPlace() == "NATIVE" }.size}")
        AppLogger.log("当前缓存广告: adNative2Int ${cacheAdsList.filter { it.getAdPlace() == "NATIVE_FULL" }.size}")
    }

    /**
     * Skips the load when an available ad is already cached or a load for this place is running.
     * The loader's callback here only logs the outcome.
     */
    fun preloadAd(placeBean: AdPlaceBean) {
        if (hasCachedAd(placeBean.getAdPlace())) return
        //判断 广告加载器 中是否有这个adPlace的广告，且在加载中
        if (placeBean.isLoading()) {
            AppLogger.log("加载广告 有正在加载中的广告... adPlace " + placeBean.getAdPlace())
            return
        }
        val nativeLoader =
            NativeAdLoader(MyApplication.GlobalAccess.getApplication(), placeBean)
        nativeLoader.callback = object : AdCallback {
            override fun onAdLoaded(adObject: AdObject<*>?) {
                AppLogger.log("加载广告 加载成功... adPlace " + placeBean.getAdPlace() + " " + adObject?.getAdPlacementId())
            }

            override fun onAdFailed(loadAdError: LoadAdError?) {
                AppLogger.log("加载广告 加载失败... adPlace " + placeBean.getAdPlace() + " " + loadAdError?.code)
            }

            override fun onAdClick() {
            }

            override fun onAdClose() {
            }
        }
        //没有VIP再加载
        if (placeBean.getAdPlaceId().isEmpty() || AppAdManager.isVip && placeBean.getAdPlace() != "REWARD") {
            return
        }
        // Set only after the early returns, so a place skipped for VIP or a missing id is never
        // left marked as loading.
        placeBean.setLoading(true)
        // Both native places go through the loader. Interstitial and reward ads load on their own
        // objects, with an adapter or proxy routing their results back to the same loader.
        if (placeBean.getAdPlace() == "NATIVE") {
            nativeLoader.loadNativeAd(placeBean)
        } else if (placeBean.getAdPlace() == "NATIVE_FULL") {
            nativeLoader.loadNativeAd(placeBean)
        } else if (placeBean.getAdPlace() == "INTERSTITIAL") {
            AppLogger.log("加载广告 loadTPIntAd")
            val ad = IntAd()
            ad.setAdPlacementId(placeBean.getAdPlaceId())
            ad.setAdPlace(placeBean.getAdPlace())
            ad.setAdCallback(NativeLoadCallbackAdapter(nativeLoader))
            ad.loadAd()
        } else if (placeBean.getAdPlace() == "REWARD") {
            AppLogger.log("加载广告 loadTPRewardAd")
            val ad = RewardAd()
            ad.setAdPlacementId(placeBean.getAdPlaceId())
            ad.setAdPlace(placeBean.getAdPlace())
            ad.setAdCallback(NativeLoaderCallbackProxy(nativeLoader))
            ad.loadAd()
        }
        // Cancels any timer the loader already holds before starting a new one, so only one
        // timeout runs for this load.
        if (nativeLoader.timeoutTimer != null) {
            nativeLoader.timeoutTimer!!.cancel()
        }
        nativeLoader.timeoutTimer = null
        val timer = NativeLoadTimeoutTimer(nativeLoader)
        nativeLoader.timeoutTimer = timer
        timer.start()
    }

    /**
     * Removing an entry triggers loadAds to refill. For example, removing a cached "REWARD" ad
     * refills only the interstitial and native places, not the reward place.
     */
    fun removeCachedAd(adObject: AdObject<*>) {
        val index = cacheAdsList.indexOf(adObject)
        if (index != -1) {
            cacheAdsList.removeAt(index)
            loadAds()
            logCachedAds()
        }
    }

    /**
     * Uses the explicit iterator so entries can be removed during the walk without a
     * concurrent-modification error.
     */
    fun removeFailedAds() {
        val iterator: MutableIterator<AdObject<*>> = cacheAdsList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isLoadFailed()) {
                iterator.remove()
            }
        }
    }

    /**
     * For each type, a cache miss starts a load and shows nothing. A hit shows the ad, tagged with
     * the activity's simple class name and sourceTo, then asks for another load. That load is
     * skipped if another available ad is still cached.
     */
    fun showAd(activity: Activity, adType: String, sourceTo: String?) {
        AppLogger.log("showAds sourceTo $sourceTo")
        when (adType) {
            "INTERSTITIAL" -> {
                if (getInterstitialPlace() == null) {
                    return
                }
                if (!hasCachedAd(getInterstitialPlace().getAdPlace())) {
                    loadAd(getInterstitialPlace().getAdPlace())
                } else {
                    val cachedAd = getCachedAd(getInterstitialPlace().getAdPlace())
                    if (cachedAd != null) {
                        cachedAd.setSource(activity.javaClass.simpleName)
                        cachedAd.setSourceTo(sourceTo)
                        cachedAd.showAd(activity)
                        loadAd(getInterstitialPlace().getAdPlace())
                    } else {
                        loadAd(getInterstitialPlace().getAdPlace())
                    }
                }
            }
            "REWARD" -> {
                // Passes null for sourceTo and both callbacks, so the reward is logged and
                // reported with a null sourceTo and no caller is notified.
                showRewardAd(activity, null, null, null)
                AppLogger.log("AD_TYPE_REWARD showReward")
            }
            "NATIVE_FULL" -> {
                if (!hasCachedAd(getNativeFullPlace().getAdPlace())) {
                    loadAd(getNativeFullPlace().getAdPlace())
                } else {
                    val cachedAd = getCachedAd(getNativeFullPlace().getAdPlace())
                    if (cachedAd != null) {
                        cachedAd.setSource(activity.javaClass.simpleName)
                        cachedAd.setSourceTo(sourceTo)
                        cachedAd.showAd(activity)
                        loadAd(getNativeFullPlace().getAdPlace())
                    } else {
                        loadAd(getNativeFullPlace().getAdPlace())
                    }
                }
            }
        }
    }

    /**
     * Same miss-then-load flow as showAd. On a hit, the ad is shown only if it is a RewardAd.
     */
    fun showRewardAd(
        activity: Activity,
        sourceTo: String?,
        rewardCallback: RewardCallback?,
        adCallback: AdCallback?
    ) {
        if (!hasCachedAd(getRewardPlace().getAdPlace())) {
            loadAd(getRewardPlace().getAdPlace())
        } else {
            val c = getCachedAd(getRewardPlace().getAdPlace())
            if (c != null) {
                c.setSource(activity.javaClass.simpleName)
                if (c is RewardAd) {
                    // The listener is set on each show, so it reports with this call's sourceTo
                    // and calls this call's callback.
                    c.onUserEarnedRewardListener = object : OnUserEarnedRewardListener {
                        override fun onUserEarnedReward(rewardItem: RewardItem) {
                            AppLogger.log("Reward onUserEarnedReward")
                            rewardCallback?.onReward()
                            AdAnalyticsReporter.reportAdEvent(
                                "AD_Reward_Reward",
                                sourceTo,
                                ReportAdBean(
                                    null,
                                    c.getAdPlacementId(),
                                    c.getEcpm(),
                                    null,
                                    null,
                                    "RewardedVideo",
                                    "Admob"
                                ),
                                null
                            )
                        }
                    }
                    // A null adCallback leaves the ad's existing callback in place instead of
                    // clearing it.
                    adCallback?.let {
                        c.setAdCallback(it)
                    }
                    c.showAd(activity)
                }
                loadAd(getRewardPlace().getAdPlace())
            } else {
                loadAd(getRewardPlace().getAdPlace())
            }
        }
    }
}
