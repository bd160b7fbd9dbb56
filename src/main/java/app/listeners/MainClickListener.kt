/*
 * Dispatches one click handler across several screens: the kind picks a branch, and that branch
 * casts target to its host type, so a mismatched pair throws ClassCastException on the first
 * click. Kind 0 shows the info dialog on MainActivity and sets the VIP flag, 1 toggles dark mode
 * in the web screen, 2 acts on a rating, and any other value, including the default 3, shows the
 * media preview's dialog. Every branch that returns normally then reports the click to the
 * tracking helper.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ad.AdManager
import app.analytics.AppLogger
import app.analytics.Prefs
import app.media.MediaPreviewFragment
import app.popup.InfoDialog
import app.popup.RateUsFragment
import app.view.handler.DarkModeResultCallback
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.blankj.utilcode.util.AppUtils
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

class MainClickListener(
    val target: Any,
    val kind: Int = 3
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val host = target as MainActivity
                InfoDialog.newInstance().show(host.supportFragmentManager, "")
                // The flag is set on every tap of this branch, right after show() is called and
                // regardless of what happens in the dialog.
                AdManager.isVip = true
                AppLogger.info("binding.clHigh binding.clHigh  AdManager.isMember ${AdManager.isVip}")
            }

            1 -> {
                val host = target as WhatsWebActivity

                // webView may be null; then no script runs, but the flag and icon below still
                // flip.
                host.webView?.evaluateJavascript("toggleDarkMode()", DarkModeResultCallback())
                // lightMode is flipped on every tap and then picks the icon, so the icon follows
                // this flag and not the script result.
                host.lightMode = !host.lightMode
                host.binding().darkModeIcon.setImageResource(
                    if (host.lightMode) R.drawable.ic_theme_dark else R.drawable.ic_theme_light
                )
            }

            2 -> {
                val host = target as RateUsFragment
                // Only ratings 1 to 5 act; any other value, such as 0, matches neither branch, so
                // nothing is stored and the dialog stays open.
                when (host.ratingValue) {
                    5 -> {
                        val context = host.requireContext()
                        try {
                            val packageName = AppUtils.getAppPackageName()

                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(
                                    "market://details?id=$packageName"
                                )
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // Pinning the package to the Play Store app makes resolveActivity
                                // return null when that app is missing, which sends control to the
                                // browser URL below.
                                `package` = "com.android.vending"
                            }

                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            } else {
                                val webIntent = Intent(Intent.ACTION_VIEW).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    data = Uri.parse(
                                        "https://play.google.com/store/apps/details?id=$packageName"
                                    )
                                }

                                // If no browser resolves either, nothing opens, but the flags
                                // below are still written and the dialog dismissed.
                                if (webIntent.resolveActivity(context.packageManager) != null) {
                                    context.startActivity(webIntent)
                                }
                            }

                        } catch (e: ActivityNotFoundException) {
                        }

                        // Both flags are written after the try, so they are set even when no store
                        // or browser could be launched or startActivity threw.
                        Prefs.put(true, "RATE_US_FIVE_STAR")
                        Prefs.put(true, "RATE_US_CLICK")
                        host.dismiss()
                    }

                    in 1..4 -> {
                        Prefs.put(true, "RATE_US_CLICK")
                        // onSubmitted may be null; a 1 to 4 rating goes to it instead of the
                        // store.
                        host.onSubmitted?.invoke(host.ratingValue)
                        host.dismiss()
                    }
                }
            }

            else -> {
                // dialog may be null, in which case the tap is only tracked.
                val host = target as MediaPreviewFragment
                host.dialog?.show(host.childFragmentManager, "")
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }
}
