/*
 * Routes clicks by kind, which has no default, casting target to each branch's host type. Kind 0
 * opens the web screen from MainActivity, hides the native ad and stores the open time; 1 finishes
 * the privacy screen; 2 reloads the web view; any other value closes the exit dialog.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ad.AdManager
import app.analytics.Prefs
import app.popup.ExitFragment
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.view.activity.PrivacyActivity
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class RouteClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val host = target as MainActivity
                if (AdManager.canShowAd(host, "SHOW_NATIVE_INTERSTITIAL_AD", "WhatsWebActivity")) {
                    // webClientLauncher is used so that MainActivity receives the result when the
                    // web screen returns.
                    host.webClientLauncher.launch(Intent(host, WhatsWebActivity::class.java))
                    // Here the intent carries no ACTIVITY_SHOW_AD extra, whereas the else branch
                    // sets it true.
                    AdManager.showAd(host, "SHOW_NATIVE_INTERSTITIAL_AD", "WhatsWebActivity")
                } else {
                    host.webClientLauncher.launch(
                        Intent(host, WhatsWebActivity::class.java).apply {
                            putExtra("ACTIVITY_SHOW_AD", true)
                        }
                    )
                }
                // The native ad layout is hidden on both paths.
                host.binding().nativeAdLayout.visibility = View.GONE
                // The open time is saved in epoch milliseconds on every tap of this branch.
                Prefs.put(System.currentTimeMillis(), "WHATS_WEB_LAST_OPEN_TIME")
            }

            1 -> {
                val host = target as PrivacyActivity
                host.finish()
            }

            2 -> {
                val host = target as WhatsWebActivity
                // webView may be null; then nothing reloads.
                host.webView?.reload()
            }

            else -> {
                val host = target as ExitFragment
                // Cancel only closes the dialog; confirming (UpgradeClickListener kind 3) exits.
                host.dismiss()
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
