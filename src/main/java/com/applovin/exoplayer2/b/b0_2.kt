/*
 * Packages one of two jobs as a Runnable, and the constructor used picks which one: forwarding a
 * flag to a g_2.a_2 dispatcher, or handling a WhatsWeb login result for a WhatsView. On a login by
 * a first user, the second job reports to analytics unless Prefs says the first login was already
 * reported. It also reports to Tenjin when the install is under a day old on an eligible device,
 * and then clears the view's firstUser flag.
 */
package com.applovin.exoplayer2.b

import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.Prefs
import com.applovin.exoplayer2.f0_2
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.view.activity.WhatsView
import com.tenjin.android.TenjinSDK
import app.config.AdConfig
import app.analytics.DeviceInfo
import org.json.JSONException
import org.json.JSONObject

class b0_2 : Runnable {
    companion object {
        private const val TENJIN_FIRST_WHATS_WEB_LOGIN = "TENJIN_FIRST_WHATS_WEB_LOGIN"
    }

    // 0: forwards to g_2.a_2, 1: handles a WhatsWeb login state change
    val type: Int
    /**
     * Holds skipSilenceEnabled for type 0 and the logged-in result for type 1. run reads it under
     * whichever meaning the type selects.
     */
    val whatsWebLogin: Boolean
    val target: Any

    constructor(dispatcher: g_2.a_2, skipSilenceEnabled: Boolean) {
        type = 0
        target = dispatcher
        whatsWebLogin = skipSilenceEnabled
    }

    constructor(loggedIn: Boolean, whatsView: WhatsView) {
        type = 1
        target = whatsView
        whatsWebLogin = loggedIn
    }

    override fun run() {
        when (type) {
            0 -> g_2.a_2.a(target as g_2.a_2, whatsWebLogin)
            else -> {
                val whatsView = (target as WhatsView)
                if (whatsWebLogin) {
                    if (whatsView.firstUser) {
                        if (!Prefs.isFirstLoginReported()) {
                            // Milliseconds since install. The limit 24*60*60*1000 is 86,400,000,
                            // so an install 3 hours ago (10,800,000 ms) qualifies and one 25 hours
                            // ago does not.
                            val sinceInstall = System.currentTimeMillis() - Prefs.installTime()
                            val eligible: Boolean =
                                DeviceInfo.isEligible(MyApplication.GlobalAccess.getApplication())
                            if (sinceInstall < 24 * 60 * 60 * 1000L && eligible) {
                                val tenjinSDK = TenjinSDK.getInstance(
                                    MyApplication.GlobalAccess.getApplication(),
                                    "YOUR_TENJIN_API_KEY"
                                )
                                tenjinSDK.eventWithName("WhatsWeb_Login_Success")
                                AppLogger.d("report reportWhatsWebLoginSuccess tenjin")
                            }
                            AppLogger.d("report reportWhatsWebLoginSuccess")
                            try {
                                val properties = JSONObject()
                                properties.put("whatsweb_login", "1")
                                MyApplication.GlobalAccess.getAnalyticsSdk().user_set(properties)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            MyApplication.GlobalAccess.getAnalyticsSdk().setDynamicSuperPropertiesTracker(f0_2(2))

                            // Stores true under TENJIN_FIRST_WHATS_WEB_LOGIN once the user
                            // property is set, even when the Tenjin event itself was skipped.
                            Prefs.put(
                                true,
                                TENJIN_FIRST_WHATS_WEB_LOGIN
                            )
                            AdConfig.update()
                        }

                        // Sent on every login while firstUser is true, whether or not the
                        // once-only block above ran.
                        AdAnalyticsReporter.reportNormalEvent("WhatsWeb_Login_Success")

                        // Cleared so that later login callbacks on this view skip all reporting.
                        whatsView.firstUser = false
                    }
                    AppLogger.d(" hasUser $whatsWebLogin")
                }
            }
        }
    }
}
