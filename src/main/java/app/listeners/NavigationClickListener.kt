/*
 * Routes navigation clicks by kind, which has no default, casting target to each branch's host
 * type. Kind 0 opens the direct-message screen from MainActivity, 1 closes the full-screen native
 * ad, 2 records privacy consent and moves on to language selection, 3 shows the info dialog over
 * the web screen, 4 dismisses the reward dialog, and any other value forwards to the title bar's
 * back callback. A target that does not match its kind throws ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ad.AdManager
import app.analytics.AdAnalyticsReporter
import app.analytics.Prefs
import app.popup.InfoDialog
import app.popup.RewardFragment
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.ad.view.AdmobNativeFullActivity
import com.fenrolia.chat.ios.view.activity.DirectMessageActivity
import com.fenrolia.chat.ios.view.activity.LanguageActivity
import com.fenrolia.chat.ios.view.activity.PrivacyActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity
import com.fenrolia.chat.ios.view.widget.TitleView

class NavigationClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val host = target as MainActivity
                // ACTIVITY_SHOW_AD is false when this listener shows the interstitial itself and
                // true when it does not.
                if (AdManager.canShowAd(
                        host,
                        "SHOW_NATIVE_INTERSTITIAL_AD",
                        "DirectMessageActivity"
                    )
                ) {
                    host.startActivity(
                        Intent(
                            host,
                            DirectMessageActivity::class.java
                        ).apply {
                            putExtra("ACTIVITY_SHOW_AD", false)
                        })
                    // showAd is called after startActivity, so the ad is requested while the new
                    // screen is starting.
                    AdManager.showAd(
                        host,
                        "SHOW_NATIVE_INTERSTITIAL_AD",
                        "DirectMessageActivity"
                    )
                } else {
                    host.startActivity(
                        Intent(
                            host,
                            DirectMessageActivity::class.java
                        ).apply {
                            putExtra("ACTIVITY_SHOW_AD", true)
                        })
                }
            }

            1 -> {
                val host = target as AdmobNativeFullActivity
                host.finish()
            }

            2 -> {
                val host = target as PrivacyActivity
                // Consent and first-start time are written before the next screen starts;
                // FIRST_START_TIME is overwritten on each tap, in epoch milliseconds.
                Prefs.put(true, "AGREE_PRIVACY_AGREEMENT")
                Prefs.put(System.currentTimeMillis(), "FIRST_START_TIME")
                host.startActivity(Intent(host, LanguageActivity::class.java).apply {
                    putExtra("first", true)
                })
                // Finishing takes the privacy screen off the back stack after the language screen
                // is started.
                host.finish()
            }

            3 -> {
                val host = target as WhatsWebActivity
                val dialog = InfoDialog.newInstance()
                dialog.show(host.supportFragmentManager, "")
                // The callback is built from host, tying the dialog's reload action to this
                // WhatsWebActivity.
                dialog.reloadCallback = WhatsWebActivity.ReloadCallback(host)
                AdAnalyticsReporter.reportNormalEvent("Open_Private")
            }

            4 -> {
                val host = target as RewardFragment
                host.dismiss()
            }

            else -> {
                val host = target as TitleView
                // onBackClick may be null; then the tap is only tracked.
                host.onBackClick?.invoke()
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
