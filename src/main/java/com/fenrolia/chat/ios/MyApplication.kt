package com.fenrolia.chat.ios

import android.app.Application
import app.activity.ActivityStack
import app.ad.AdManager
import app.config.AdConfig
import app.listeners.RemoteConfigSettingsInitializer
import app.listeners.RemoteConfigUpdateListener
import buy.BuyManager
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.blankj.utilcode.util.Utils
import com.applovin.exoplayer2.a.p_2
import com.applovin.exoplayer2.h.b0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import localization.LocaleManager
import localization.LocaleUtils
import remoteconfig.FirebaseConfig
import remoteconfig.RemoteConfigSettings

/**
 * The application: at start it applies the saved language, tracks the activities, sets up the
 * remote config, connects billing and loads the ads.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.context = this
        Utils.init(this)
        ActivityStack.register(this)
        LocaleUtils.updateConfigLocale(resources.configuration, LocaleManager.getLocale(this))
        initFirebaseConfig()
        BuyManager.connect()
        AdManager.loadAd()
    }

    private fun initFirebaseConfig() {
        val config = remoteConfig()
        val settings = RemoteConfigSettings.Builder()
        RemoteConfigSettingsInitializer.invoke(settings)
        config.setConfigSettingsAsync(settings.build())
        config.setDefaultsAsync(AdConfig.defaults())
        config.fetchAndActivate().addOnCompleteListener(b0_2(1)).addOnCompleteListener(p_2(config))
        config.addOnConfigUpdateListener(RemoteConfigUpdateListener(config))
    }

    companion object {
        private lateinit var instance: MyApplication

        /** The remote config holding the ad policy and the web client scripts. */
        @JvmStatic
        fun remoteConfig(): FirebaseConfig = FirebaseRemoteConfig.getInstance()
    }

    /** The application and its analytics SDK, for code that has no Context at hand. */
    object GlobalAccess {
        @JvmStatic
        fun getApplication(): MyApplication = instance

        @JvmStatic
        fun getAnalyticsSdk(): ThinkingAnalyticsSDK =
            ThinkingAnalyticsSDK.sharedInstance(instance, "YOUR_THINKINGDATA_APP_ID")
    }
}
