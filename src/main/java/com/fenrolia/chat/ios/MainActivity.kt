package com.fenrolia.chat.ios

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import android.view.View
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.Prefs
import app.databinding.ActivityMainBinding
import app.listeners.ActionClickListener
import app.listeners.BatteryOptimizationClickListener
import app.listeners.DismissDialogClickListener
import app.listeners.FeedbackEmailListener
import app.listeners.MenuClickListener
import app.listeners.NavClickListener
import app.listeners.NavigationClickListener
import app.listeners.NotificationPermissionListener
import app.listeners.OptionClickListener
import app.listeners.PermissionClickListener
import app.listeners.RouteClickListener
import app.listeners.ToolbarClickListener
import app.listeners.UpgradeClickListener
import app.popup.ExitFragment
import app.popup.RateUsFragment
import com.blankj.utilcode.util.ToastUtils
import com.fenrolia.chat.ios.view.activity.PermissionActivity
import com.fenrolia.chat.ios.view.activity.RepetTextActivity
import com.fenrolia.chat.ios.view.activity.SaveFileActivity
import com.xuxu.watools.BaseActivity

/**
 * Main screen: the tool tiles (web client, Status Saver, deleted messages, direct message, repeat
 * text, "being watched" guide, saved files), the menu (language, remove ads, share, feedback, rate
 * us, privacy policy), a native ad, the banner slot, the notification and battery prompts, and the
 * exit dialog on back.
 *
 * Extras: "showNotication" (default true) lets this opening offer the notification prompt;
 * "REQUEST_CODE" (from a notification, through TempActivity/LaunchActivity) opens the feature of
 * that PermissionActivity type: 1 Status Saver, 2 deleted messages.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /** Starts screens whose return the main screen follows (the web client). */
    val webClientLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The web client hid the native ad slot on the way in.
            binding.nativeAdLayout.visibility = View.VISIBLE
        }

    /** The activity permission requests and dialogs are shown on. */
    val currentActivity: AppCompatActivity?
        get() = this

    /** Fills the banner slot (adContainer) with a native ad in its banner layout. */
    val bannerHelper = BannerHelper()

    val adHelper = NativeAdManager()

    var showNotication: Boolean = true
    var requestCode: Int = -1

    override fun init() {
        showNotication = intent.getBooleanExtra("showNotication", true)
        requestCode = intent.getIntExtra("REQUEST_CODE", -1)
    }

    override fun setupClickListeners() {
        binding.whatsWebCard.setOnClickListener(RouteClickListener(this, 0))
        binding.directMessageCard.setOnClickListener(NavigationClickListener(this, 0))
        binding.beWatchedCard.setOnClickListener(NavClickListener(this, 0))
        binding.statusSaverCard.setOnClickListener { openPermission(1) }
        binding.deletedCard.setOnClickListener { openPermission(2) }
        binding.saveFileCard.setOnClickListener {
            startActivity(Intent(this, SaveFileActivity::class.java))
        }
        binding.repetTextCard.setOnClickListener { openRepetText() }
        binding.languageButton.setOnClickListener(ToolbarClickListener(this, 0))
        binding.vipButton.setOnClickListener(UpgradeClickListener(this, 0))
        binding.shareButton.setOnClickListener(MenuClickListener(this, 0))
        binding.feedbackButton.setOnClickListener { showFeedbackDialog() }
        binding.rateButton.setOnClickListener(ActionClickListener(this, 0))
        binding.privacyButton.setOnClickListener(OptionClickListener(this, 0))
    }

    override fun initData() {
        when (requestCode) {
            1, 2 -> openPermission(requestCode)
            else -> showPrompt()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.vipButton.visibility = if (AdManager.isVip) View.GONE else View.VISIBLE
        if (!adHelper.adShowing && AdManager.canShowAd(this, "SHOW_NATIVE_NORMAL_AD", null)) {
            adHelper.showNativeAd(this, binding.nativeAdLayout)
        }
        if (!bannerHelper.attached) {
            PermissionClickListener(this, 0).onClick(binding.adContainer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adHelper.destroyAd()
        bannerHelper.destroy()
    }

    override fun onBackPressed() {
        ExitFragment().show(supportFragmentManager, "")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1025: back from the notification settings page opened for a permanently denied request.
        if (requestCode == 1025) {
            val allowed = NotificationManagerCompat.from(this).areNotificationsEnabled()
            AppLogger.debug("notification settings returned, allowed $allowed")
            if (allowed) AdAnalyticsReporter.setNotificationAllowProperty()
        }
    }

    /** Shows the rate-us dialog; a rating below five is thanked here, five opens the store. */
    fun showRateUsDialog() {
        val dialog = RateUsFragment()
        dialog.onSubmitted = { ToastUtils.showShort(getString(R.string.rate_thanks)) }
        dialog.show(supportFragmentManager, "")
    }

    /** The feedback dialog: its send button mails the text through [FeedbackEmailListener]. */
    fun showFeedbackDialog() {
        val input = EditText(this)
        input.setHint(R.string.feedback_hint)
        input.minLines = 3
        AlertDialog.Builder(this)
            .setTitle(R.string.feedback_title)
            .setView(input)
            .setPositiveButton(R.string.feedback_send, FeedbackEmailListener(input, this))
            .setNegativeButton(android.R.string.cancel, DismissDialogClickListener())
            .show()
    }

    /** Status Saver (1) and deleted messages (2) open behind their access screen. */
    private fun openPermission(type: Int) {
        startActivity(Intent(this, PermissionActivity::class.java).putExtra("type", type))
    }

    /** As for the other tools, the interstitial shows now, or the tool shows it on its way back. */
    private fun openRepetText() {
        if (AdManager.canShowAd(this, "SHOW_NATIVE_INTERSTITIAL_AD", "RepetTextActivity")) {
            startActivity(Intent(this, RepetTextActivity::class.java).putExtra("ACTIVITY_SHOW_AD", false))
            AdManager.showAd(this, "SHOW_NATIVE_INTERSTITIAL_AD", "RepetTextActivity")
        } else {
            startActivity(Intent(this, RepetTextActivity::class.java).putExtra("ACTIVITY_SHOW_AD", true))
        }
    }

    /**
     * At most one prompt per run of the app: notifications when they are off (and this opening
     * allows it), otherwise the battery-optimisation exemption until it is granted.
     */
    private fun showPrompt() {
        if (promptShown) return
        if (showNotication && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            promptShown = true
            AlertDialog.Builder(this)
                .setTitle(R.string.notification_prompt_title)
                .setMessage(R.string.notification_prompt_message)
                .setPositiveButton(R.string.prompt_allow, NotificationPermissionListener(this))
                .setNegativeButton(R.string.prompt_later, DismissDialogClickListener())
                .show()
        } else if (!Prefs.get(false, "BATTERY_OPTIMIZATION") && !ignoresBatteryOptimizations()) {
            promptShown = true
            AlertDialog.Builder(this)
                .setTitle(R.string.battery_prompt_title)
                .setMessage(R.string.battery_prompt_message)
                .setPositiveButton(R.string.prompt_allow, BatteryOptimizationClickListener(this))
                .setNegativeButton(R.string.prompt_later, DismissDialogClickListener())
                .show()
        }
    }

    private fun ignoresBatteryOptimizations(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val power = getSystemService(Context.POWER_SERVICE) as PowerManager
        return power.isIgnoringBatteryOptimizations(packageName)
    }

    /** The banner slot's ad: a native ad drawn with the banner layout (style 2). */
    inner class BannerHelper {
        private val ads = NativeAdManager(2)
        var attached = false

        fun attach(container: FrameLayout) {
            if (AdManager.canShowAd(this@MainActivity, "SHOW_NATIVE_NORMAL_AD", null)) {
                ads.showNativeAd(this@MainActivity, container)
                // Set only when an ad was drawn, so a later resume tries again while the slot is empty.
                attached = container.childCount > 0
            }
        }

        fun destroy() {
            ads.destroyAd()
            attached = false
        }
    }

    companion object {
        /** Whether this run of the app already offered a permission prompt. */
        var promptShown = false
    }
}
