package com.fenrolia.chat.ios.view.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.ad.AdManager
import app.listeners.MainClickListener
import app.listeners.NavClickListener
import app.listeners.NavigationClickListener
import app.listeners.PermissionClickListener
import app.listeners.RouteClickListener
import app.listeners.ToolbarClickListener
import app.listeners.UpgradeClickListener
import app.view.handler.WebDownloadListener
import app.view.handler.initJsCoroutine
import com.fenrolia.chat.ios.R
import com.xuxu.watools.BaseActivity
import app.config.AdConfig
import databinding.WhatsWebBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The web client screen: the page in a [WhatsView] loaded with a desktop user agent, and a toolbar
 * of page actions (dark mode, keep screen on, reload, clear data, privacy info, more menu).
 */
class WhatsWebActivity : BaseActivity<WhatsWebBinding>() {

    var webView: WebView? = null

    /** Dark-mode state: true while the page is light (MainClickListener kind 1 flips it). */
    var lightMode = true

    /** Keep-screen state: true while the screen may turn off (ToolbarClickListener kind 1 flips it). */
    var screenMayTurnOff = true

    /** The display mode chosen in the more menu (ChoiceFragment). */
    var currentMode: Int? = null

    var showAd = false

    /** Reloads the page, for InfoDialog.reloadCallback. */
    class ReloadCallback(private val activity: WhatsWebActivity) : () -> Unit {
        override fun invoke() {
            activity.webView?.reload()
        }
    }

    override fun init() {
        showAd = intent.getBooleanExtra("ACTIVITY_SHOW_AD", false)
    }

    override fun initView() {
        val view = WhatsView(this)
        view.callback = WhatsWebListener(this)
        view.pageScript = AdConfig.whatswebAllJs
        view.setDownloadListener(WebDownloadListener(this))
        binding.webContainer.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = view
        // The icons start in the states the toggles expect: page light, screen may turn off.
        binding.darkModeIcon.setImageResource(R.drawable.ic_theme_dark)
        binding.keepScreenIcon.setImageResource(R.drawable.ic_keepoff_whatsweb)
    }

    override fun setupClickListeners() {
        binding.darkModeIcon.setOnClickListener(MainClickListener(this, 1))
        binding.keepScreenIcon.setOnClickListener(ToolbarClickListener(this, 1))
        binding.reloadButton.setOnClickListener(RouteClickListener(this, 2))
        binding.ivBack.setOnClickListener(PermissionClickListener(this, 2))
        binding.clearButton.setOnClickListener(UpgradeClickListener(this, 2))
        binding.moreButton.setOnClickListener(NavClickListener(this, 2))
        binding.infoButton.setOnClickListener(NavigationClickListener(this, 3))
        // Shown while logged in: someone else may be linked too, so it opens the being-watched guide.
        binding.ivSpy.setOnClickListener {
            startActivity(Intent(this, TipWhatsWebActivity::class.java))
        }
        // Shown after a download was saved: opens the saved files and clears the mark.
        binding.ivDownloadTip.setOnClickListener {
            it.visibility = View.GONE
            startActivity(Intent(this, SaveFileActivity::class.java))
        }
    }

    override fun initData() {
        webView?.loadUrl(WhatsView.WEB_URL)
        val js = Ref.ObjectRef<String>()
        js.element = AdConfig.whatsWebJs
        // initJsCoroutine re-runs the script every second until this screen's scope ends; it
        // needs a script, so an empty remote value starts nothing.
        if (!js.element.isNullOrEmpty()) {
            lifecycleScope.launch { initJsCoroutine(this@WhatsWebActivity, js) }
        }
    }

    override fun onBackPressed() {
        if (showAd) {
            AdManager.showAd(this, "SHOW_NATIVE_INTERSTITIAL_AD", "MainActivity")
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.let {
            binding.webContainer.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    companion object
}
