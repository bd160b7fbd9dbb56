/*
 * Sends analytics events to two sinks: the analytics SDK reached through
 * MyApplication.GlobalAccess, and a shared FirebaseAnalytics instance. Each track-based reporter
 * first builds a JSON payload with a device-based account_id and ip_org. It then adds its own
 * fields and passes the event name and payload to track. Ad callbacks first turn an ATAdInfo into
 * a ReportAdBean with buildReportAdBean, and reportAdEvent flattens that bean into the payload.
 * For impression events, reportAdEvent also sends a revenue event to Firebase through
 * reportFirebase. The Firebase instance is resolved once, when the object is first accessed.
 */
package app.analytics

import adsource.SourceNameMapper
import android.os.Bundle
import com.anythink.core.api.ATAdInfo
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.ad.bean.ReportAdBean
import com.google.firebase.analytics.FirebaseAnalytics
import firebaseanalytics.FirebaseAnalyticsHolder
import firebaseapp.FirebaseAppProvider
import org.json.JSONException
import org.json.JSONObject

object AdAnalyticsReporter {
    @JvmField
    val firebaseAnalytics: FirebaseAnalytics

    // 双重检查加锁，获取共享的 FirebaseAnalytics 实例
    init {
        // The outer check skips the lock once the holder is filled; the inner check under the lock
        // stops two threads from both creating an instance.
        if (FirebaseAnalyticsHolder.instance == null) {
            synchronized(FirebaseAnalyticsHolder.lock) {
                if (FirebaseAnalyticsHolder.instance == null) {
                    val app = FirebaseAppProvider.getInstance()
                    app.checkNotDeleted()
                    FirebaseAnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context)
                }
            }
        }
        // Reads the holder after the block, so every caller of this object shares whichever
        // instance was stored there first.
        firebaseAnalytics = FirebaseAnalyticsHolder.instance!!
    }

    /**
     * 构建广告报告对象
     */
    fun buildReportAdBean(info: ATAdInfo?): ReportAdBean {
        // A null info makes every field null except mediation, and networkFirmId.toString() turns
        // a null id into the text "null"; mediation is always the fixed label.
        val ecpm = info?.ecpm
        val country = info?.country
        return ReportAdBean(
            info?.networkFirmId.toString(), info?.networkPlacementId, ecpm, country,
            info?.topOnPlacementId, info?.topOnAdFormat, "TopOn"
        )
    }

    /**
     * 设置通知是否开启的动态属性
     */
    fun setNotificationAllowProperty() {
        MyApplication.GlobalAccess.getAnalyticsSdk().setDynamicSuperPropertiesTracker(DynamicPropertyTracker("notification_allow"))
    }

    /**
     * 上报页面相关的事件（页面展示）
     */
    fun reportPageShowLanguage(language: String, has_ads: Boolean) {
        // 创建 JSON 对象并处理异常
        var analyticsJson: JSONObject? = null
        // If building the base fields throws JSONException, the payload stays null, every later
        // ?.apply step is skipped, and track is still called with a null payload.
        try {
            analyticsJson = JSONObject().apply {
                put("account_id", "and@whatsapp@${DeviceInfo.deviceId()}")
                put("ip_org", DeviceInfo.ipOrg())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        analyticsJson?.apply {
            put("language", language)
        }
        analyticsJson?.apply {
            put("has_ads", has_ads)
        }
        MyApplication.GlobalAccess.getAnalyticsSdk().track(
            "Page_Show_Language",
            analyticsJson
        )
    }


    /**
     * 上报普通页面事件
     */
    fun reportNormalEvent(type: String) {
        AppLogger.d("reportNormalEvent type $type")
        // 创建 JSON 对象
        var analyticsJson: JSONObject? = null
        // 创建 JSON 对象并处理异常
        try {
            // Only the shared base fields are sent; the event name is the caller's type string
            // unchanged.
            analyticsJson = JSONObject().apply {
                put("account_id", "and@whatsapp@${DeviceInfo.deviceId()}")
                put("ip_org", DeviceInfo.ipOrg())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        MyApplication.GlobalAccess.getAnalyticsSdk().track(
            type,
            analyticsJson
        )
    }

    /**
     * 上报普通页面事件
     */
    fun reportNormalEventWithTag(eventName: String, tag: String) {
        AppLogger.d("reportNormalEvent type $eventName tag $tag")
        // 创建 JSON 对象
        var analyticsJson: JSONObject? = null
        // 创建 JSON 对象并处理异常
        try {
            analyticsJson = JSONObject().apply {
                put("account_id", "and@whatsapp@${DeviceInfo.deviceId()}")
                put("ip_org", DeviceInfo.ipOrg())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        analyticsJson?.apply {
            put("notification_tag", tag)
        }
        MyApplication.GlobalAccess.getAnalyticsSdk().track(
            eventName,
            analyticsJson
        )
    }

    /**
     * 上报广告相关事件
     */
    fun reportAdEvent(type: String, source: String?, adBean: ReportAdBean, sourceto: String?) {
        // 创建 JSON 对象
        var analyticsJson: JSONObject? = null

        // 创建 JSON 对象并处理异常
        try {
            analyticsJson = JSONObject().apply {
                put("account_id", "and@whatsapp@${DeviceInfo.deviceId()}")
                put("ip_org", DeviceInfo.ipOrg())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 处理 source 报告
        val sourceReport = SourceNameMapper.getNameForReporting(source)
        AppLogger.d("ReportEvent reportSuSuAdEvent type $type source source $source sourceto $sourceto sourceReport $sourceReport bean $adBean")
        analyticsJson?.apply {
            put("source", sourceReport)
        }

        // 处理 sourceto 的报告
        sourceto?.let {
            val sourcetoReport = SourceNameMapper.getNameForReporting(it)
            analyticsJson?.apply {
                put("sourceto", sourcetoReport)
            }
            AppLogger.d("sourceto report  $it sourcetoReport $sourcetoReport  source $source")
        } ?: run {
            analyticsJson?.apply {
                put("sourceto", sourceReport)
            }
        }

        // 添加广告相关信息到 JSON
        analyticsJson?.apply {
            // Bean fields are copied as they are; JSONObject.put with a null value removes the
            // key, so null ad fields are absent from the payload.
            put("network_firm_id", adBean.network_firm_id)
        }
        analyticsJson?.apply {
            put("network_placement_id", adBean.network_placement_id)
        }
        analyticsJson?.apply {
            put("adsource_price", adBean.adsource_price)
        }
        analyticsJson?.apply {
            put("country", adBean.country)
        }
        analyticsJson?.apply {
            put("adunit_id", adBean.adunit_id)
        }
        analyticsJson?.apply {
            put("adunit_format", adBean.adunit_format)
        }
        analyticsJson?.apply {
            put("mediation", adBean.mediation)
        }

        // 上报到分析 SDK
        MyApplication.GlobalAccess.getAnalyticsSdk().track(
            type,
            analyticsJson
        )
        // Only event names containing AD_Show_ also send a Firebase revenue event, and it is sent
        // after the SDK event.
        if (type.contains("AD_Show_")) {
            // adsource_price holds the ecpm taken in buildReportAdBean, so dividing by 1000 gives
            // one impression's value: a price of 2.5 gives 0.0025 USD, and a null price stays
            // null.
            val price = adBean.adsource_price?.let { it / 1000.0 }
            // ad_source uses the raw sourceto rather than the mapped name used in the SDK payload,
            // and it can be null.
            val revenueParams = listOf(
                "ad_platform" to "${adBean.network_firm_id}",
                "ad_source" to sourceto,
                "ad_format" to adBean.adunit_format,
                "ad_unit_name" to adBean.network_placement_id,
                "value" to price,
                "currency" to "USD",
                "mediation" to adBean.mediation
            ).associate { it }
            reportFirebase("Ad_Impression_Revenue", revenueParams)
        }

    }


    /**
     * Sets the Firebase user id to the device id before every event, then copies params into a
     * Bundle by runtime type.
     */
    private fun reportFirebase(eventName: String, params: Map<String, Any?>) {
        firebaseAnalytics.setUserId(DeviceInfo.deviceId())
        val bundle = Bundle().apply {
            // Values outside the listed types, including null, go through toString, so a null
            // price is logged as the string "null".
            params.forEach { (key, value) ->
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putFloat(key, value)
                    else -> putString(key, value.toString())
                }
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
        AppLogger.d("reportFirebase eventName $eventName")
    }
}
