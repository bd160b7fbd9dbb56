package com.fenrolia.chat.ios.view.activity

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import adapter.CountryAdapter
import app.ad.AdManager
import app.ads.nativead.NativeAdManager
import app.analytics.Prefs
import app.databinding.DirectMessageBinding
import app.listeners.ActionClickListener
import app.listeners.ClearTextTouchListener
import app.listeners.OptionClickListener
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.R
import com.xuxu.watools.BaseActivity

/**
 * Direct message screen: a dialling code (picked in [CountryActivity]), a phone number and an
 * optional message, from which the link button copies a chat link for a number that is not saved.
 */
class DirectMessageActivity : BaseActivity<DirectMessageBinding>() {

    var showAd: Boolean = false
    val adHelper = NativeAdManager()

    /** Receives the country picked in CountryActivity and shows its dialling code. */
    private val countryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val code = result.data?.getStringExtra(CountryAdapter.EXTRA_CODE)
            if (result.resultCode == RESULT_OK && !code.isNullOrEmpty()) {
                binding.countryCodeText.text = code
                Prefs.put(code, COUNTRY_CODE_KEY)
            }
        }

    override fun init() {
        // A missing extra means no interstitial on back.
        showAd = intent.getBooleanExtra("ACTIVITY_SHOW_AD", false)
    }

    override fun initView() {
        binding.toolbar.setBackClickListener { onBackPressed() }
        // The link is "https://wa.me/" + this text + the number, so it holds the digits only.
        binding.countryCodeText.text = Prefs.get(DEFAULT_COUNTRY_CODE, COUNTRY_CODE_KEY)
        binding.countryCodeText.setOnClickListener {
            countryLauncher.launch(Intent(this, CountryActivity::class.java))
        }
        binding.phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.views_ic_clear, 0)
        binding.phoneInput.setOnTouchListener(ClearTextTouchListener(binding.phoneInput))
        binding.linkButton.setOnClickListener(ActionClickListener(this, 1))
        binding.helpButton.setOnClickListener(OptionClickListener(this, 1))
    }

    override fun onBackPressed() {
        if (showAd) AdManager.showAd(this, "SHOW_NATIVE_INTERSTITIAL_AD", "MainActivity")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        if (!adHelper.adShowing && AdManager.canShowAd(this, "SHOW_NATIVE_NORMAL_AD", null)) {
            adHelper.showNativeAd(this, binding.flAdContainer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adHelper.destroyAd()
    }

    /** The help dialog's button: closes the dialog. */
    class ConfirmListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            ThinkingDataAutoTrackHelper.trackDialog(dialog, which)
        }
    }

    companion object {
        /** Pref holding the last dialling code picked, digits only. */
        const val COUNTRY_CODE_KEY = "DIRECT_MESSAGE_COUNTRY_CODE"
        const val DEFAULT_COUNTRY_CODE = "1"
    }
}
