/*
 * Keeps one lazily created TopOn interstitial, two TopOn native slots and one TopOn rewarded
 * video, and combines them with the cached ads of ads.AdManager, which the type strings call
 * AdMob. loadAd warms every slot. canShowAd and canShowAdForPage first gate on VIP status,
 * AdPolicy and NativeAdConfig, then on readiness. showAd routes an action to an eCPM comparison,
 * which picks a network and shows it through showEcpmAd or showRewardVideoAd. The reward listener
 * is built once and reads rewardSourceActivity, rewardSourceTo and the callback fields only when
 * each event fires, so every load or show call redirects later events to its own callbacks.
 */
package app.ad

import ab.ActionCallback
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.blankj.utilcode.util.Utils
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.ReportAdBean
import com.fenrolia.chat.ios.ad.bidding.AdValue
import com.fenrolia.chat.ios.ad.bidding.AdmobAdValueUtils
import com.fenrolia.chat.ios.ad.view.NativeFullActivity
import ads.callback.AdCallback
import ads.callback.RewardCallback
import ads.loader.CacheAdLoader
import app.config.NativeAdConfig
import app.activity.ActivityStack
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.PrefsStore
import app.ui.ads.AdPolicy
import app.logging.Logger

/**
 * As an object, its fields live for the whole process and are shared by every caller of these
 * methods.
 */
object AdManager {
    private const val TAG = "AdManager"

    // 广告位ID常量
    private const val interstitialPlacementId: String = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"
    /**
     * Each placement ID is passed to an SDK constructor once, when that ad object is first
     * created, and never changes afterwards.
     */
    private const val rewardPlacementId: String = "YOUR_TOPON_REWARD_PLACEMENT_ID"
    private const val nativePlacementId: String = "YOUR_TOPON_NATIVE_PLACEMENT_ID"
    private const val nativeNormalPlacementId: String = "YOUR_TOPON_NATIVE_NORMAL_PLACEMENT_ID"

    private var interstitialAd: ATInterstitial? = null
    private var rewardVideoAd: ATRewardVideoAd? = null
    var nativeAd: ATNative? = null
    var nativeNormalAd: ATNative? = null


    var lastShownActivity: String? = null
    var sourceTo: String? = null
    private var rewardSourceActivity: String? = null
    private var rewardSourceTo: String? = null

    /**
     * The JVM setter is renamed to updateVip because the property's default setter name would
     * clash with the explicit setVip(Boolean) below. Assigning isVip directly does not persist it;
     * only setVip writes MEMBER_VIP, which this initializer reads once when the object loads.
     */
    @set:JvmName("updateVip")
    var isVip: Boolean = PrefsStore.get(false, "MEMBER_VIP")

    /**
     * Invoked after every native-normal load attempt, on success and on failure, so a waiter is
     * released either way.
     */
    private var onNativeLoaded: ActionCallback<Unit>? = null

    //激励广告回调
    private var rewardCallback: RewardCallback? = null

    // The ad callback of the latest loadRewardVideoAd call; it hears the TopOn loads.
    private var rewardLoadCallback: AdCallback? = null

    // The ad callback of the latest TopOn reward show; it hears that ad's click and close.
    private var rewardShowCallback: AdCallback? = null
    fun loadAd() {
        if (interstitialAd?.isAdReady != true) {
            if (interstitialAd == null) {
                // Created once and kept. The listener is attached only at creation, so every later
                // load reuses it.
                interstitialAd = ATInterstitial(MyApplication.GlobalAccess.getApplication(), interstitialPlacementId).also {
                    it.setAdListener(InterstitialAdListener())
                }
            }
            // Runs both for a new object and for an existing one without a ready ad, for example
            // after its ad was shown.
            interstitialAd?.load()
        }

        // 检查原生广告是否就绪
        val isNativeReady = nativeAd?.checkAdStatus()?.isReady == true
        if (!isNativeReady) {
            // 加载原生广告
            loadNativeInterstitialAd()
            AppLogger.logInfo("loadAd loadNativeInterstitalAd loadNativeAd")
        }

        val isNativeNormalReady = nativeNormalAd?.checkAdStatus()?.isReady == true
        if (!isNativeNormalReady) {
            // 加载原生广告
            loadNativeNormalAd()
            AppLogger.logInfo("loadAd loadNativeNormal loadNativeAd")
        }

        // 加载其他类型广告
        ads.AdManager.loadAds()
        ads.AdManager.logCachedAds()
    }


    /**
     * 检查广告是否可以显示
     * @param activity 当前Activity
     * @param action 广告类型 (例如: SHOW_INTERSTITIAL_AD)
     * @param sourceTo 可选的来源标识
     * @return 广告是否可以显示
     */
    fun canShowAd(activity: Activity, action: String, sourceTo: String? = null): Boolean {
        // 检查基础显示权限
        if (!checkShowPermission(activity, action, sourceTo)) {
            // Permission is checked first, so a VIP user or a policy refusal returns false without
            // reading any readiness.
            return false
        }

        // 检查特定类型广告是否就绪
        return when (action) {

            "SHOW_INTERSTITIAL_AD",
            "SHOW_NATIVE_FULL_AD",
            "SHOW_NATIVE_INTERSTITIAL_AD" -> isInterstitialReady()

            "SHOW_REWARD_AD" -> {
                // True if either the TopOn reward object has an ad or ads.AdManager holds a cached
                // REWARD ad; showRewardVideoAd later picks between them.
                rewardVideoAd?.isAdReady == true || ads.AdManager.hasCachedAd("REWARD")
            }
            // 原生广告检查
            "SHOW_NATIVE_NORMAL_AD" -> {
                // The native normal slot needs both the NativeAdConfig gate for this activity and a
                // loaded ad.
                NativeAdConfig.canShowNativeNormal("SHOW_NATIVE_NORMAL_AD", activity.javaClass.simpleName) && isNativeNormalReady()
            }

            // 未知广告类型
            else -> false
        }
    }

    /**
     * 检查广告是否可以显示 - 页面名称重载版
     * @param activityName 页面名称
     * @param action 广告类型
     * @return 广告是否可以显示
     */
    fun canShowAdForPage(activityName: String, action: String): Boolean {
        // 检查基础显示权限
        if (isVip || !AdPolicy.shouldShowAd( activityName, action)) {
            // Unlike canShowAd, this skips the MainActivity and sourceTo routing and asks AdPolicy
            // under the given name directly.
            return false
        }

        // 检查特定类型广告是否就绪
        return when (action) {
            // 插屏类广告检查
            "SHOW_INTERSTITIAL_AD",
            "SHOW_NATIVE_FULL_AD",
            "SHOW_NATIVE_INTERSTITIAL_AD" -> isInterstitialReady()

            // 激励广告检查
            "SHOW_REWARD_AD" -> {
                rewardVideoAd?.isAdReady == true || ads.AdManager.hasCachedAd("REWARD")
            }

            // 原生广告检查
            "SHOW_NATIVE_NORMAL_AD" -> {
                if (!NativeAdConfig.canShowNativeNormal("SHOW_NATIVE_NORMAL_AD", activityName)) {
                    // Logs the refused gate; the config is queried a second time only to print its
                    // result.
                    AppLogger.logDebug("NetWorkAdUtils activity  $activityName ${NativeAdConfig.canShowNativeNormal("SHOW_NATIVE_NORMAL_AD", activityName)}")
                    false
                } else {
                    isNativeNormalReady()
                }
            }

            // 未知广告类型
            else -> false
        }
    }


    /**
     * 检查是否有可用的插屏广告（包括原生广告）
     */
    fun isInterstitialReady(): Boolean {
        // Native and TopOn interstitial readiness both count because showAd may route an
        // interstitial action to the native mix. A cached ads.AdManager INTERSTITIAL also counts,
        // so true does not say which network will be shown.
        val isNativeReady = nativeAd?.checkAdStatus()?.isReady == true
        val isInterstitialReady = interstitialAd?.isAdReady == true
        if ((isNativeReady || isInterstitialReady) || ads.AdManager.hasCachedAd("INTERSTITIAL")) return true
        return false
    }

    /**
     * 检查基础显示权限
     * @param activity 当前Activity
     * @param action 广告类型
     * @param sourceTo 来源标识，用于页面特定策略
     * @return 是否有基础显示权限
     */
    fun checkShowPermission(activity: Activity, action: String, sourceTo: String? = null): Boolean {
        // VIP用户不显示广告
        if (isVip) return false

        // MainActivity中的广告策略检查
        if (activity.javaClass.simpleName.indexOf("MainActivity") >= 0) {
            // 如果有来源标识，根据来源判断是否显示广告
            if (sourceTo != null) {
                if (isVip) {
                    return false
                }
                // Any activity whose simple name contains MainActivity reaches this branch. With a
                // sourceTo, the policy is looked up under sourceTo instead of the activity name,
                // e.g. sourceTo "Profile" asks AdPolicy.shouldShowAd("Profile", action).
                return AdPolicy.shouldShowAd(sourceTo, action)
            }
            // 检查Activity特定策略
            return checkActivityAllowed(activity, action)
        }

        // 其他Activity的广告策略检查
        return checkActivityAllowed(activity, action)
    }

    /**
     * 构建上报用的广告信息
     */
    fun buildReportAdBean(info: ATAdInfo?): ReportAdBean {
        // A null info yields a bean whose fields are all null except the fixed network tag TopOn.
        return ReportAdBean(
            info?.networkFirmId?.toString(),
            info?.networkPlacementId,
            info?.ecpm,
            info?.country,
            info?.topOnPlacementId,
            info?.topOnAdFormat,
            "TopOn"
        )
    }

    /**
     * 检查特定Activity是否允许显示广告
     * @param activity 当前Activity
     * @param action 广告类型
     * @return 是否允许显示
     */
    fun checkActivityAllowed(activity: Activity, action: String): Boolean {
        // VIP用户不显示广告
        if (isVip) return false

        // 使用AdPolicy中的策略
        return AdPolicy.shouldShowAd(activity.javaClass.simpleName, action)
    }

    /**
     * 加载原生插屏广告
     */
    fun loadNativeInterstitialAd() {
        // The ATNative is built once per process together with its listener; later calls only
        // issue a new request on it.
        if (nativeAd == null) {
            nativeAd = ATNative(
                MyApplication.GlobalAccess.getApplication(),
                nativePlacementId,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        Logger.instance.log(4, TAG)
                    }

                    override fun onNativeAdLoadFail(error: AdError) {
                        AppLogger.logError(
                            TAG,
                            "onNativeAdLoadFail:${error.fullErrorInfo}"
                        )
                    }
                })
        }
        // Called by loadAd whenever no native ad is ready. Readiness is later read through
        // checkAdStatus by isInterstitialReady and showHighestEcpmNativeInterstitial.
        nativeAd?.makeAdRequest()
    }

    /**
     * 加载原生普通广告
     */
    fun loadNativeNormalAd() {
        // Uses the same once-only creation as the interstitial native slot, but with a separate
        // placement.
        if (nativeNormalAd == null) {
            nativeNormalAd = ATNative(
                MyApplication.GlobalAccess.getApplication(),
                nativeNormalPlacementId,
                object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        Logger.instance.log(4, TAG)
                        onNativeLoaded?.invoke()
                    }

                    override fun onNativeAdLoadFail(error: AdError) {
                        AppLogger.logError(
                            TAG,
                            "onNativeAdLoadFail:${error.fullErrorInfo}"
                        )
                        // Failure also invokes onNativeLoaded, so a caller waiting on it must
                        // check isNativeNormalReady rather than assume an ad arrived.
                        onNativeLoaded?.invoke()
                    }
                })
        }
        nativeNormalAd?.makeAdRequest()
    }

    /**
     * 加载激励视频广告
     */
    fun loadRewardVideoAd(adCallback: AdCallback?) {
        // Stored before anything else, so the shared TopOn listener reports loads to the newest
        // caller; an earlier caller's callback stops hearing TopOn loads.
        rewardLoadCallback = adCallback
        if (rewardVideoAd == null) {
            rewardVideoAd = ATRewardVideoAd(
                MyApplication.GlobalAccess.getApplication(),
                rewardPlacementId
            ).also {
                // The listener is created only once, together with rewardVideoAd; it reports loads
                // to the latest load's adCallback, and close and click to the latest show's.
                it.setAdListener(object : ATRewardVideoListener {
                    // Reports with the source fields set at show time, then grants the reward
                    // through the callback of the latest TopOn show.
                    override fun onReward(p0: ATAdInfo?) {
                        AppLogger.logDebug("RewardVideo RewardVideo onReward")
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Reward_Reward",
                            rewardSourceActivity,
                            buildReportAdBean(p0),
                            rewardSourceTo
                        )
                        rewardCallback?.onReward()
                    }

                    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
                    }

                    override fun onRewardedVideoAdPlayFailed(error: AdError?, p1: ATAdInfo?) {
                        AppLogger.logError(
                            TAG,
                            "onRewardedVideoAdPlayFailed:${error?.fullErrorInfo}"
                        )
                    }

                    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
                        // Starting playback immediately requests the next ad, so one may be ready
                        // by the time this one closes.
                        rewardVideoAd?.load()
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Show_Reward",
                            rewardSourceActivity, buildReportAdBean(p0),
                            rewardSourceTo
                        )
                        // 设置正在显示广告的标志
                        ActivityStack.rewardShowing = true
                    }

                    override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Close_Reward",
                            rewardSourceActivity, buildReportAdBean(p0),
                            rewardSourceTo
                        )
                        rewardShowCallback?.onAdClose()
                        // Cleared after the close callback runs, so that callback still sees
                        // rewardShowing as true.
                        ActivityStack.rewardShowing = false
                    }

                    override fun onRewardedVideoAdFailed(errorInfo: AdError?) {
                        AppLogger.logError(
                            TAG,
                            "onRewardedVideoAdFailed:${errorInfo?.fullErrorInfo}"
                        )
                    }

                    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
                        AdAnalyticsReporter.reportAdEvent(
                            "AD_Click_Reward",
                            rewardSourceActivity, buildReportAdBean(p0),
                            rewardSourceTo
                        )
                        rewardShowCallback?.onAdClick()
                    }

                    override fun onRewardedVideoAdLoaded() {
                        // Passes null because the TopOn ad stays inside rewardVideoAd. The cached
                        // path below passes the cached ad itself instead.
                        rewardLoadCallback?.onAdLoaded(null)
                    }

                })
            }
        }
        // The TopOn load is requested on every call, with or without a callback, before the cache
        // path runs. A caller may therefore hear onAdLoaded twice, once from each network.
        rewardVideoAd?.load()

        // When adCallback is non-null, an existing cached reward ad is reported loaded, a started
        // load reports through the loader, and a thrown loader is only logged; the other branches
        // report onAdFailed. Without a callback, the reward place is preloaded through
        // ads.AdManager.
        if (adCallback != null) {
            // 检查网络是否已连接
            val connectivityManager = Utils.getApp().getSystemService("connectivity") as ConnectivityManager?
            val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo

            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null manager, or no
            // active network, counts as offline.
            if (networkInfo != null && networkInfo.isConnected) {
                val place = ads.AdManager.getPlaceBean("REWARD")

                // A missing REWARD place ends the call with onAdFailed(null).
                if (place == null) {
                    adCallback.onAdFailed(null)
                    AppLogger.logDebug("广告位置为空")
                } else if (ads.AdManager.getCachedAd("REWARD") != null) {
                    AppLogger.logDebug("缓存已有广告,不预加载 " + "REWARD")
                    // When an ad is already cached, it is reported loaded at once and nothing new
                    // is started.
                    adCallback.onAdLoaded(ads.AdManager.getCachedAd("REWARD"))
                } else if (place.isLoading == false) {
                    // A fresh CacheAdLoader starts only when the place is not already loading; its
                    // outcome reaches adCallback through the loader.
                    try {
                        AppLogger.logDebug("开始预加载广告")
                        val cacheAdLoader = CacheAdLoader(MyApplication.GlobalAccess.getApplication(), place)
                        cacheAdLoader.callback = adCallback
                        cacheAdLoader.load()
                    } catch (e: Exception) {
                        // An exception here is only logged, so adCallback gets no result from this
                        // branch.
                        AppLogger.logDebug("预加载广告报错 $e")
                    }
                } else {
                    // A load already in flight is reported to this caller as a failure rather than
                    // joined.
                    adCallback.onAdFailed(null)
                    AppLogger.logDebug("广告加载中")
                }
            } else {
                AppLogger.logDebug("网络未连接，不加载广告")
                adCallback.onAdFailed(null)
            }
        } else {
            val place = ads.AdManager.getPlaceBean("REWARD")
            if (place != null) {
                // A null place is skipped without any callback or log.
                ads.AdManager.preloadAd(place)
            }
        }
    }

    /**
     * 设置VIP状态
     */
    fun setVip(isVip: Boolean) {
        // Updates the in-memory flag used by every permission check and persists it, so the next
        // process start reads the same value.
        this.isVip = isVip
        PrefsStore.put(isVip, "MEMBER_VIP")
    }

    /**
     * 显示特定ECPM类型的广告
     * @param activity 当前Activity
     * @param ecpmType ECPM类型 (AD_TYPE_ADMOB_INT, AD_TYPE_TOPON_INT, AD_TYPE_TOPON_NATIVE 或 AD_TYPE_ADMOB_NATIVE)
     * @param sourceTo 可选的页面来源参数
     */
    fun showEcpmAd(activity: Activity, ecpmType: String, sourceTo: String? = null) {
        AppLogger.logDebug("showEcpmAd sourceto  $sourceTo")
        // An unknown type matches no branch and nothing is shown.
        when (ecpmType) {
            "AD_TYPE_ADMOB_INT" -> {
                ads.AdManager.showAd(activity, "INTERSTITIAL", sourceTo)
            }

            "AD_TYPE_TOPON_INT" -> {
                // The scenario entry is recorded before the readiness check, so it happens even
                // when no ad is then shown.
                ATInterstitial.entryAdScenario(interstitialPlacementId, null)
                if (interstitialAd?.isAdReady == true) {
                    // Nothing is shown when the ad is not ready, and lastShownActivity is set only
                    // after a show call.
                    interstitialAd?.show(activity)

                    lastShownActivity = activity.javaClass.simpleName

                }
            }

            "AD_TYPE_TOPON_NATIVE" -> {
                // This path does not check native readiness. It opens NativeFullActivity, passes
                // sourceTo only when it is non-null, and records the calling activity as the
                // placement name.
                val intent = Intent(activity, NativeFullActivity::class.java)
                if (sourceTo != null) {
                    intent.putExtra("sourceTo", sourceTo)
                }
                activity.startActivity(intent)
                NativeFullActivity.placementName = activity.javaClass.simpleName
                lastShownActivity = activity.javaClass.simpleName
            }

            "AD_TYPE_ADMOB_NATIVE" -> {
                ads.AdManager.showAd(activity, "NATIVE_FULL", sourceTo)
            }
        }
    }

    /**
     * 显示ECPM最高的原生插屏广告
     * @param activity 当前Activity
     * @param sourceTo 可选的页面来源参数
     */
    fun showHighestEcpmNativeInterstitial(activity: Activity, sourceTo: String? = null){
        // Requires getInterstitialPlace to return non-null, since the !! throws otherwise. The
        // cached ad of that place is the AdMob candidate.
        val adObject = ads.AdManager.getCachedAd(ads.AdManager.getInterstitialPlace()!!.adPlace)
        var interstitialEcpm: Double? = null
        var highestEcpm: Double? = null
        // This default is kept when nothing is cached or ready, so the native full screen is
        // opened anyway.
        var highestEcpmAd: String = "AD_TYPE_TOPON_NATIVE"

        if (adObject != null) {
            val admobEcpm = adObject.ecpm
            // Double.MIN_VALUE is the smallest positive double, so a zero, negative or missing
            // eCPM leaves highestEcpm null while AdMob still becomes the current pick. For
            // example, eCPM 0.0 keeps AD_TYPE_ADMOB_INT until any positive TopOn eCPM replaces it.
            highestEcpm = if (admobEcpm != null && admobEcpm > Double.MIN_VALUE) admobEcpm else null
            AppLogger.logDebug("FindValue showNativeInterstitalAd admob ecpm $admobEcpm  highestEcpmAd AD_TYPE_ADMOB_INT")
            highestEcpmAd = "AD_TYPE_ADMOB_INT"
        }

        val isNativeReady = nativeAd?.checkAdStatus()?.isReady ?: false

        if (isNativeReady == true) {
            val adStatusInfo: ATAdStatusInfo? = nativeAd?.checkAdStatus()
            val atTopAdInfo: ATAdInfo? = adStatusInfo?.getATTopAdInfo()
            val topOnEcpm = atTopAdInfo?.getEcpm()
            // Elvis binds tighter than >, so this compares against highestEcpm, or against
            // Double.MIN_VALUE when it is null. The strict > keeps the earlier pick on a tie:
            // AdMob 1.2 against native 1.2 stays AdMob, while native 1.5 wins.
            if (topOnEcpm != null && topOnEcpm > highestEcpm ?: Double.MIN_VALUE) {
                highestEcpm = topOnEcpm
                highestEcpmAd = "AD_TYPE_TOPON_NATIVE"
            }
            AppLogger.logDebug("FindValue showNativeInterstitalAd topon atNativeInterstitalAd ecpm $topOnEcpm")
        }

        val isInterstitialReady = interstitialAd?.checkAdStatus()?.isReady ?: false

        if (isInterstitialReady == true) {
            interstitialEcpm = interstitialAd?.checkAdStatus()?.getATTopAdInfo()?.getEcpm()
            // The TopOn interstitial is compared last against the running best. For example, AdMob
            // 1.0, native 1.4 and interstitial 1.3 picks native.
            if (interstitialEcpm != null && interstitialEcpm > highestEcpm ?: Double.MIN_VALUE) {
                highestEcpm = interstitialEcpm
                highestEcpmAd = "AD_TYPE_TOPON_INT"
            }
            AppLogger.logDebug("FindValue showNativeInterstitalAd topon mInterstitialAd  ecpm $interstitialEcpm  ")
        }

        AppLogger.logDebug("FindValue showNativeInterstitalAd highestEcpm  $highestEcpm highestEcpmAd $highestEcpmAd ")

        // Permission is not rechecked here; showAd checks it before calling this method.
        showEcpmAd(activity, highestEcpmAd, sourceTo)

    }

    /**
     * 检查原生普通广告是否就绪
     */
    fun isNativeNormalReady(): Boolean {
        // True if the TopOn native-normal slot or a cached ads.AdManager NATIVE ad is available.
        val isReady = nativeNormalAd?.checkAdStatus()?.isReady ?: false
        if (isReady || ads.AdManager.hasCachedAd("NATIVE")) return true
        return false
    }

    /**
     * 显示ECPM最高的插屏广告
     * @param activity 当前Activity
     * @param sourceTo 可选的页面来源参数
     */
    fun showHighestEcpmInterstitial(activity: Activity, sourceTo: String? = null ){
        // Uses the same AdMob candidate and the same non-null precondition as the native variant,
        // but leaves the TopOn native slot out of the comparison.
        val adObject = ads.AdManager.getCachedAd(ads.AdManager.getInterstitialPlace()!!.adPlace)
        var interstitialEcpm: Double? = null
        var highestEcpm: Double? = null
        // Defaults to the TopOn interstitial, which showEcpmAd shows only if it is ready. With
        // nothing cached or ready, no ad appears.
        var highestEcpmAd: String = "AD_TYPE_TOPON_INT"

        if (adObject != null) {
            val admobEcpm = adObject.ecpm
            highestEcpm = if (admobEcpm != null && admobEcpm > Double.MIN_VALUE) admobEcpm else null
            AppLogger.logDebug("showNativeInterstitalAd admob adObject ecpm $admobEcpm highestEcpmAd AD_TYPE_ADMOB_INT")
            highestEcpmAd = "AD_TYPE_ADMOB_INT"
        }

        // Runs the SDK's cache check before the readiness read below.
        interstitialAd?.checkValidAdCaches()

        val isInterstitialReady = interstitialAd?.checkAdStatus()?.isReady ?: false

        if (isInterstitialReady == true) {
            interstitialEcpm = interstitialAd?.checkAdStatus()?.getATTopAdInfo()?.getEcpm()
            // The strict > gives ties to AdMob, e.g. AdMob 0.9 and interstitial 0.9 shows AdMob.
            if (interstitialEcpm != null && interstitialEcpm > highestEcpm ?: Double.MIN_VALUE) {
                highestEcpm = interstitialEcpm
                highestEcpmAd = "AD_TYPE_TOPON_INT"
            }
            AppLogger.logDebug("showNativeInterstitalAd topon mInterstitialAd  ecpm $interstitialEcpm  ")
        }

        AppLogger.logDebug("showNativeInterstitalAd highestEcpm  $highestEcpm highestEcpmAd $highestEcpmAd ")

        showEcpmAd(activity, highestEcpmAd, sourceTo)

    }


    /**
     * 显示激励广告
     * @param activity 当前Activity
     * @param value 参数值
     * @param callback 奖励回调
     * @param adCallback 广告回调
     */
    fun showRewardVideoAd(activity: Activity, value: String?, callback: RewardCallback?,  adCallback: AdCallback?) {
        // The cached ad of the reward place is the AdMob candidate; its eCPM is taken from
        // AdmobAdValueUtils rather than from the cache entry.
        val rewardAds = ads.AdManager.getCachedAd(ads.AdManager.getRewardPlace().adPlace)
        var adValue: AdValue? = null
        var ecpmRewardAdmob: Double? = null
        if (rewardAds != null) {
            adValue = AdmobAdValueUtils.findAdValue(rewardAds.adItem)
            // The ad value is divided by 1000 before the comparison, e.g. a value of 2500 gives
            // 2.5. If no value is found, the eCPM stays null.
            ecpmRewardAdmob = adValue?.value?.toDouble()?.div(1000)
        }
        var mRewardedVideoAd: Double? = null
        if (rewardVideoAd != null) {
            // This stays null when rewardVideoAd has never been created or has no ready ad, which
            // lets a cached AdMob ad win.
            mRewardedVideoAd = rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()?.getEcpm()
        }

        AppLogger.logDebug("showRewardVideoAd admobEcpm $ecpmRewardAdmob topon ecpm $mRewardedVideoAd")

        // A cached AdMob ad wins when TopOn has no eCPM (no ready ad), or when its own eCPM is
        // known and not below TopOn's, so ties go to AdMob. With no cached AdMob ad,
        // rewardVideoAd.show runs and is skipped when rewardVideoAd is null.
        if (rewardAds != null && (mRewardedVideoAd == null || ecpmRewardAdmob != null && !(ecpmRewardAdmob < mRewardedVideoAd))) {
            // AdMob 2.5 against TopOn 2.0 or 2.5 shows AdMob, and AdMob 2.5 against TopOn 3.0
            // shows TopOn. An AdMob eCPM of null with a known TopOn eCPM also goes to TopOn.
            ads.AdManager.showRewardAd(activity, value, callback, adCallback)
            AppLogger.logDebug("showRewardVideoAd admob ecpm $ecpmRewardAdmob")
        } else {
            // The source activity and both callbacks are stored for the shared listener, replacing
            // those of any earlier show. rewardSourceTo is not set here and keeps whatever showAd
            // last stored.
            rewardVideoAd?.show(activity )
            rewardSourceActivity = activity.javaClass.simpleName
            rewardCallback = callback
            rewardShowCallback = adCallback
            AppLogger.logDebug("showRewardVideoAd topon ecpm $mRewardedVideoAd")
        }
    }

    /**
     * 统一的广告展示方法
     * @param activity 当前Activity
     * @param action 广告类型
     * @param sourceTo 可选的来源参数，用于页面特定策略
     */
    fun showAd(activity: Activity, action: String, sourceTo: String? = null) {
        // 检查是否允许展示广告
        if (!checkShowPermission(activity, action, sourceTo)) {
            // A refused permission returns before sourceTo is stored, so the previous sourceTo
            // field stays.
            return
        }

        AppLogger.logInfo("sourceto showAd $sourceTo ")

        // 暂存sourceTo
        this.sourceTo = sourceTo

        // 根据广告类型选择合适的展示逻辑
        when (action) {
            "SHOW_INTERSTITIAL_AD" -> {
                // All three interstitial-style actions use the same routing. The native mix is
                // used only when NativeAdConfig allows it.
                if (NativeAdConfig.canShowNativeInterstitial()) {
                    // Every interstitial-style action takes the native mix only when
                    // NativeAdConfig allows it. Otherwise it compares the AdMob cache with the
                    // TopOn interstitial alone.
                    showHighestEcpmNativeInterstitial(activity, sourceTo)
                } else {
                    showHighestEcpmInterstitial(activity, sourceTo)
                }
            }

            "SHOW_NATIVE_INTERSTITIAL_AD" -> {
                if (NativeAdConfig.canShowNativeInterstitial()) {
                    showHighestEcpmNativeInterstitial(activity, sourceTo)
                } else {
                    showHighestEcpmInterstitial(activity, sourceTo)
                }
            }

            "SHOW_NATIVE_FULL_AD" -> {
                if (NativeAdConfig.canShowNativeInterstitial()) {
                    showHighestEcpmNativeInterstitial(activity, sourceTo)
                } else {
                    showHighestEcpmInterstitial(activity, sourceTo)
                }
            }

            "SHOW_REWARD_AD" -> {
                // Stored for the reward listener's reports before the show starts, because the
                // listener reads it only when each event fires.
                this.rewardSourceTo = sourceTo

                // Passes no reward or ad callback, so a TopOn show from here clears rewardCallback
                // and rewardShowCallback. No readiness check happens on this path; canShowAd
                // performs that check separately.
                showRewardVideoAd(activity, null, null, null)
            }

        }
    }
}
