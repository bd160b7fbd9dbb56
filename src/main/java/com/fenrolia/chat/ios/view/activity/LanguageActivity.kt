/*
 * Lets the user pick the app language from a fixed list and then hands off to MainActivity.
 * setupClickListeners creates the adapter and registers the title-bar and ad-click handlers.
 * initData then fills that adapter, so it needs setupClickListeners to have run first. The list
 * puts the language of the current locale on top and keeps exactly one item marked select, tracked
 * by selectedIndex. Choosing through the title bar's right button or a native ad click passes the
 * marked item to applyLanguage, which saves it, updates the locale configuration when it changed
 * and restarts into MainActivity.
 */
package com.fenrolia.chat.ios.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.view.View
import com.fenrolia.chat.ios.AppContext
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityStack
import adapters.LanguageAdapter
import app.ad.AdManager
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.LanguageBean
import com.xuxu.watools.BaseActivity
import databinding.LanguageBinding
import app.media.ui.SpaceItemDecoration
import localization.LocaleManager
import localization.LocaleUtils
import app.ads.nativead.NativeAdManager
import org.json.JSONException
import org.json.JSONObject
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.DeviceInfo
import java.util.Locale

class LanguageActivity : BaseActivity<LanguageBinding>() {

    private lateinit var mAdapter: LanguageAdapter
    /**
     * Set from the "first" intent extra in init; when true the title bar's left button is made
     * invisible.
     */
    private var isFirstLaunch = false
    private val languageList = ArrayList<LanguageBean>()
    /**
     * Position of the marked row in mAdapter.data; it is -1 only until initData resolves it, after
     * which it points at a valid row.
     */
    private var selectedIndex = -1
    /**
     * Language code sent with the page-show report in onResume; it stays "en" unless initData
     * finds the locale's language in the list.
     */
    private var selectedLanguage: String = "en"

    private val adManager = NativeAdManager(2)

    override fun initData() {
        val portuguese = LanguageBean("PT", "pt", "Português", false)
        val indonesian = LanguageBean("ID", "in", "Bahasa Indonesia", false)
        val malay = LanguageBean("MY", "bm", "Melayu", false)
        val spanish = LanguageBean("ES", "es", "Español", false)

        val english = LanguageBean("UK", "en", "English", false)

        val hindi = LanguageBean("IN", "hi", "हिन्दी", false)
        val arabic = LanguageBean("SA", "ar", "العربية", false)
        val french = LanguageBean("FR", "fr", "Français", false)


        // This order is the display order for every language except the one matching the current
        // locale, which the loop below moves to the top.
        val tempList = ArrayList<LanguageBean>()
        tempList.add(english)

        tempList.add(portuguese)

        tempList.add(indonesian)

        tempList.add(malay)

        tempList.add(spanish)

        tempList.add(hindi)
        tempList.add(arabic)
        tempList.add(french)


        val currentLanguage = LocaleManager.getLocale(AppContext.context).language

        // Sắp xếp lại danh sách ngôn ngữ
        for (language in tempList) {
            // Example: with locale language "fr" the rows become fr, en, pt, in, bm, es, hi, ar;
            // with a language that is not listed, such as "de", they keep this order starting with
            // en.
            if (currentLanguage == language.lan) {
                mAdapter.data.add(0, language)
                mAdapter.notifyItemInserted(0)
                // When the match is the first bean (English), the insert lands in an empty list
                // and a full refresh follows.
                if (mAdapter.data.size == 1) mAdapter.notifyDataSetChanged()
                selectedLanguage = language.lan
            } else {
                mAdapter.addData(language)
            }
        }


        // Row spacing comes from R.dimen.space; no decoration is added if resources is null.
        val spaceDecoration =
            resources?.let {
                SpaceItemDecoration(
                    it.getDimensionPixelSize(R.dimen.space)
                )
            }
        if (spaceDecoration != null) binding.recyclerView.addItemDecoration(spaceDecoration)
        binding.recyclerView.adapter = mAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(this)


        val currentLanguage2 = LocaleManager.getLocale(AppContext.context).language

        // Reset so the fallback below can be detected; because a matching language was moved to
        // the front, this search yields 0 whenever there was a match.
        selectedIndex = -1

        // Duyệt qua danh sách và tìm vị trí của ngôn ngữ cần tìm
        for (language in mAdapter.data) {
            if (currentLanguage2 == language.lan) {
                selectedIndex = mAdapter.data.indexOf(language)
            }
        }

        // Either branch leaves exactly one selected row; the fallback marks the top row, which is
        // English when no listed language matches the locale.
        if (selectedIndex != -1) {
            // Cập nhật trạng thái select cho phần tử được tìm thấy
            for (data in mAdapter.data) {
                if (data.select) {
                    data.select = false
                }
            }
            mAdapter.data[selectedIndex].select = true
            mAdapter.notifyDataSetChanged()
        } else {
            selectedIndex = 0
            mAdapter.data[0].select = true
            mAdapter.notifyDataSetChanged()
        }




        // Moves the single selection to the tapped position: the previous row is cleared unless it
        // is the same one, and then the whole list is redrawn.
        mAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            if (selectedIndex != -1 && selectedIndex != i) {
                mAdapter.data[selectedIndex].select = false
                mAdapter.data[i].select = true
            } else {
                mAdapter.data[i].select = true
            }
            selectedIndex = i
            baseQuickAdapter.notifyDataSetChanged()
        }
    }


    override fun setupClickListeners() {
        if (this.isFirstLaunch) binding.titleBar.setLeftVisible(View.INVISIBLE)

        binding.titleBar.setBackClickListener { onBackPressed() }

        // Only one row carries select, so applyLanguage runs once; if none is marked, nothing
        // happens.
        binding.titleBar.setRightClickListener {
            mAdapter.data.forEach { data ->
                if (data.select) {
                    applyLanguage(data,false)
                }
            }

        }

        // The adapter wraps languageList, which starts empty and is filled through mAdapter in
        // initData.
        mAdapter = LanguageAdapter(languageList)




        // When the native ad is tapped, the selected language is applied with the notification flag
        // set. The tracking below still runs because finish only schedules the close.
        adManager.clickCallback = {
            mAdapter.data.forEach { data ->
                if (data.select) {
                    applyLanguage(data,true)

                    // Report the chosen language
                    val lan = data.lan
                    // The payload holds the account id with the prefix shown and the ip_org value
                    // from DeviceInfo; if building it fails, json is null and null is what track
                    // receives.
                    val json: JSONObject? = try {
                        JSONObject().apply {
                            put("account_id", "and@whatsapp@" + DeviceInfo.getAccountId())
                            put("ip_org", DeviceInfo.getIpOrg())
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                    // These keys are added after the try, so they are set only on an object that
                    // was built without error.
                    json?.put("language", lan)
                    json?.put("has_ads", "clickads")
                    MyApplication.GlobalAccess.getAnalyticsSdk().track("Select_Language", json)
                }
            }

        }
    }

    override fun init() {
        this.isFirstLaunch = intent.getBooleanExtra("first", false)
    }

    /**
     * showNotfication is forwarded to MainActivity as the "showNotication" extra; it is true only
     * when the choice came from an ad click.
     */
    private fun applyLanguage(data: LanguageBean, showNotfication: Boolean) {
        AppLogger.d("item ${data.lan}")
        val newLocale = java.util.Locale(data.lan)
        LocaleManager.locale = newLocale

        // The new locale is stored in LocaleManager and in the language_setting preferences before
        // any activity is finished or started.
        val preferences = getSharedPreferences("language_setting", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("key_language", newLocale.language)
        editor.putString("key_country", newLocale.country)
        editor.apply()

        var needRestart = false

        // Restart if needed
        if (LocaleUtils.getAppLocale(this) == newLocale) {

        } else {
            // Reached only when the app locale differs from the chosen one. Both this activity's
            // resources and, if it is a different object, the application context's resources get
            // the new locale, so strings loaded from either one match.
            val oldLocal = LocaleUtils.getAppLocale(this)

            val config: Configuration = resources.configuration

            LocaleUtils.updateConfigLocale(config, newLocale)

            resources.updateConfiguration(config, resources.displayMetrics)

            // AppContext.context must be non-null here, or the !! throws.
            val appContext = AppContext.context!!

            if (this != appContext) {
                val appRes = appContext.resources
                val appConf = appRes.configuration
                LocaleUtils.updateConfigLocale(appConf, newLocale)
                appRes.updateConfiguration(appConf, appRes.displayMetrics)
            }

            val conf = resources.configuration
            // From API 24 the whole LocaleList of the updated configuration becomes the default;
            // earlier versions set the single Locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleList.setDefault(conf.locales)
            else Locale.setDefault(conf.locale)

            needRestart = true


        }
        if (needRestart) {

            // Every entry in ActivityStack whose key contains "MainActivity" is finished, so
            // instances built under the previous locale close before a fresh one is started.
            val mainActivityKey = "MainActivity"
            for (item in ActivityStack.activities.entries) {
                if (item.key.indexOf(mainActivityKey) >= 0) {
                    val v: Activity? = ActivityStack.activities.getOrDefault(item.key, null)
                    v?.finish()
                }
            }

            val intentMainActivity = Intent(this, MainActivity::class.java)
            intentMainActivity.putExtra("showNotication", showNotfication)
            startActivity(intentMainActivity)

            finish()
            return
        }

        // Without a locale change, MainActivity is started with the same extra and this screen
        // finishes, whether or not this is the first launch.
        if (isFirstLaunch) {

            val intentMainActivity = Intent(this, MainActivity::class.java)
            intentMainActivity.putExtra("showNotication", showNotfication)
            startActivity(intentMainActivity)
            finish()

        } else {

            val intentMainActivity = Intent(this, MainActivity::class.java)
            intentMainActivity.putExtra("showNotication", showNotfication)
            startActivity(intentMainActivity)

            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the native ad held by adManager when the screen is destroyed.
        adManager.destroyAd()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so each return to the screen sends a page-show report with the
        // language code and a flag saying whether AdManager allowed the native ad.
        if (AdManager.canShowAd(this, "SHOW_NATIVE_NORMAL_AD", null)) {
            val frameAdvanced = binding.flAdContainer
            adManager.showNativeAd(this, frameAdvanced)
            AdAnalyticsReporter.reportPageShowLanguage(selectedLanguage, true)
        }else{
            AdAnalyticsReporter.reportPageShowLanguage(selectedLanguage, false)
        }
    }
}
