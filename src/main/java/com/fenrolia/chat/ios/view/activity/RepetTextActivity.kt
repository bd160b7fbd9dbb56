/*
 * Screen for a text-repeating tool. Each button gets its own click listener, built with this
 * activity and a small int argument. Two TextWatchers keep the clear button, copy button and
 * result panel in step with the two text fields, and the two option checkboxes are restored from
 * Prefs. It also owns a native ad that onResume places in flAdContainer and onDestroy releases.
 * When launched with ACTIVITY_SHOW_AD, it asks AdManager for an interstitial on every back press
 * before closing.
 */
package com.fenrolia.chat.ios.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ad.AdManager
import app.ads.nativead.ClickHandler
import app.ads.nativead.NativeAdManager
import app.analytics.Prefs
import app.listeners.ActivityClickListener
import listeners.ActionClickListener
import app.listeners.MenuClickListener
import listeners.ShareClickListener
import handlers.CopyClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.xuxu.watools.BaseActivity
import app.databinding.RepetTextBinding

class RepetTextActivity : BaseActivity<RepetTextBinding>() {

    /**
     * Read from the launching intent in init and defaults to false, so an intent without the extra
     * never triggers the back-press ad request.
     */
    var showAd: Boolean = false
    /**
     * Both option flags start false and are overwritten in initView from Prefs, which also falls
     * back to false when nothing is stored.
     */
    var lineBreakEnabled: Boolean = false
    var blackSpaceEnabled: Boolean = false

    override fun initData() {
    }

    override fun initView() {
        binding.toolbar.setBackClickListener { onBackPressed() }

        binding.etRepetText.addTextChangedListener(EmptyTextWatcher())

        binding.btnSave.setOnClickListener(
            ActivityClickListener(this, 2)
        )

        binding.btnConvert.setOnClickListener(
            ActionClickListener(this, 2)
        )

        binding.btnShare.setOnClickListener(
            ShareClickListener(this, 2)
        )

        binding.btnMenu.setOnClickListener(
            MenuClickListener(this, 3)
        )

        binding.btnClear.setOnClickListener(
            ClickHandler(this, 2)
        )

        binding.btnCopy.setOnClickListener(
            CopyClickListener(this, 1)
        )

        // Any text in the input shows the clear button. Emptying the field hides it and also hides
        // resultPanel, so an old result never stays beside an empty input. Example: deleting the
        // last character leaves length 0, so both views go GONE.
        binding.etRepetText
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && editable.length > 0) {
                        binding.btnClear
                            .setVisibility(View.VISIBLE)
                    } else {
                        binding.btnClear
                            .setVisibility(View.GONE)
                        binding.resultPanel
                            .setVisibility(View.GONE)
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        // The copy button shows only while the result field holds at least one character; a null
        // or empty Editable hides it.
        binding.etResultText
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null && editable.length > 0) {
                        binding.btnCopy
                            .setVisibility(View.VISIBLE)
                    } else {
                        binding.btnCopy
                            .setVisibility(View.GONE)
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        // The stored preferences decide the starting state, and the fields and checkboxes get the
        // same values, so they agree when the screen opens.
        lineBreakEnabled =
            Prefs.get(false, "REPET_TEXT_LINE_BREAK") as Boolean
        blackSpaceEnabled =
            Prefs.get(false, "REPET_TEXT_BLACK_SPACE") as Boolean

        binding.cbBlackSpace.isChecked =
            blackSpaceEnabled

        binding.cbLineBreak.isChecked =
            lineBreakEnabled
    }

    override fun init() {
        // Keeps the input above the soft keyboard: the root's bottom padding follows the
        // keyboard height (utilcode's fix for Android bug 5497).
        KeyboardUtils.fixAndroidBug5497(this)

        showAd = intent.getBooleanExtra(
            "ACTIVITY_SHOW_AD", false
        )
    }

    override fun onBackPressed() {
        // The ad request runs before super.onBackPressed, so the screen still closes whether or
        // not an ad appears.
        if (showAd) AdManager.showAd(
            this,
            "SHOW_NATIVE_INTERSTITIAL_AD",
            "MainActivity"
        )
        super.onBackPressed()
    }

    /**
     * There is one helper per activity instance; its adShowing flag stops onResume from loading
     * another native ad each time the screen returns to the foreground.
     */
    val adHelper =
        NativeAdManager()

    override fun onDestroy() {
        super.onDestroy()
        adHelper.destroyAd()
    }

    override fun onResume() {
        super.onResume()
        // An ad loads only when none is showing and AdManager allows the normal native placement;
        // otherwise the container is left as it is.
        if (!adHelper.adShowing) {
            if (AdManager.canShowAd(this, "SHOW_NATIVE_NORMAL_AD", null)) {
                adHelper.showNativeAd(
                    this,
                    binding.flAdContainer
                )
            }
        }
    }

    class EmptyTextWatcher :
        TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object
}
