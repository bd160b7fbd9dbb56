/*
 * Shows a fixed privacy-policy page in a WebView. initView makes the title bar's back button close
 * the screen, and initData configures the WebView and loads privacyPolicyUrl.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.pm.ApplicationInfo
import android.webkit.WebView
import handler.WebChromeHandler
import com.xuxu.watools.BaseActivity
import app.analytics.AppLogger
import databinding.ActivityAgreementBinding

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {
    override fun init() {
        // Static switch for every WebView in the process, not only this screen's: remote debugging
        // is on only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled(0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
    }

    override fun initData() {
        WebView.setWebContentsDebuggingEnabled(0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE);
        // Wide viewport plus overview mode lays the page out at its declared width and then zooms
        // out until that width fits the screen.
        binding.webView.getSettings().useWideViewPort = true
        binding.webView.getSettings().loadWithOverviewMode = true
        binding.webView.getSettings().javaScriptEnabled = true
        binding.webView.getSettings().javaScriptCanOpenWindowsAutomatically = true
        binding.webView.getSettings().domStorageEnabled = true
        binding.webView.requestFocus()
        binding.webView.setWebChromeClient(WebChromeHandler(this))
        // A fixed desktop-browser user-agent string replaces the WebView's default, so the page is
        // requested as if from a desktop browser.
        binding.webView.getSettings()
            .setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36")
        // privacyPolicyUrl is initialised when the activity is constructed, so it is already set
        // when initData reads it here.
        var url = privacyPolicyUrl
        binding.webView.loadUrl(url)
        AppLogger.debug("url $url")
    }


    override fun initView() {
        binding.titleBar.setBackClickListener {
            finish()
        }
    }

    val privacyPolicyUrl = "https://privacy.example/policy"
}
