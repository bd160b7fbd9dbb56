/*
 * Runs a subscription screen that lists billing products, starts a purchase when a plan is tapped
 * and reacts once a purchase is confirmed. init reads the type and source extras that
 * Navigator.start puts on the intent, picks the layout and sends a Pro_Plan_Show analytics event.
 * initView must create mAdapter before initData's coroutine uses it, and initData then fills the
 * plan list from BuyManager with the yearly plan first and selected. buyEvent runs on the main
 * thread for each ProMembershipEvent, re-checks the subscription and, on success, shows the VIP
 * content and sends Pro_Plan_Subscribe with the tapped product's price and plan.
 */
package com.fenrolia.chat.ios.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.ActionClickListener
import app.listeners.MenuClickListener
import app.ads.nativead.ClickHandler
import handler.TextLinkHandler
import handler.ToolbarClickHandler
import com.android.billingclient.api.ProductDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.dto.bean.BeanSelect
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.OSUtils
import com.xuxu.watools.BaseActivity
import app.analytics.AppLogger
import app.analytics.Prefs
import adapter.BuyAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import app.ad.AdManager
import buy.BuyManager
import event.ProMembershipEvent
import databinding.ActivityBuyBinding
import java.util.Currency

class BuyActivity : BaseActivity<ActivityBuyBinding>() {

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    /**
     * Set when a plan is tapped. buyEvent reads it for cost, currency and plan, so without a tap
     * the event has no cost or currency and plan "weekly".
     */
    var selectedProduct: ProductDetails? = null
    /**
     * Created over items in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BuyAdapter
    var yearlyProduct: ProductDetails? = null
    /**
     * Holds the intent's "source" extra, which is forwarded to the billing flow and to both
     * analytics events.
     */
    var source: String? = null

    private val items = ArrayList<BeanSelect<ProductDetails>>()

    /**
     * Screen mode from the "type" extra, 1 when absent. A value of 2 shows the subscribed layout
     * and makes initData check for an existing subscription and fill in the yearly per-day price.
     */
    var type: Int = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyEvent(event: ProMembershipEvent) {
        // lifecycleScope ties the suspend query to this activity. When querrySub yields false,
        // only the loading indicator appears and disappears, and nothing else changes.
        lifecycleScope.launch {
            showLoading()
            val bl = BuyManager.querrySub()
            hideLoading()
            if (bl) {
                AdManager.setVip(true)
                binding.vipBadge.visibility = View.GONE
                binding.planCard.visibility = View.GONE
                binding.vipLayout.vipContent.visibility = View.VISIBLE
                // Callers that started this screen for a result receive RESULT_OK with
                // result=true.
                setResult(RESULT_OK, Intent().putExtra("result", true))
                AppLogger.debug("buyEvent 支付成功")

                var source = source
                var product = selectedProduct


                // If building the object throws JSONException, eventProperties becomes null, every
                // later ?.put is skipped and track receives null.
                var eventProperties: JSONObject? = null
                try {
                    eventProperties = JSONObject()
                    eventProperties.put("account_id", "and@whatsapp@" + Prefs.deviceId())
                    eventProperties.put("ip_org", Prefs.ipOrg())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    eventProperties = null
                }

                // With org.json, putting a null value removes the key, so a missing source, cost
                // or currency is left out of the event rather than sent as null.
                eventProperties?.put("source", source);


                var priceAmountMicros: Long? = null
                var priceCurrencyCode: String? = null
                var offerDetails = product?.subscriptionOfferDetails
                if (product != null && offerDetails != null) {
                    // Both values are overwritten on every phase, so the last phase of the last
                    // offer wins. For example, a free-trial phase followed by a paid phase of
                    // 49,990,000 micros leaves 49,990,000.
                    for (offer_ in offerDetails) {
                        val phases = offer_.pricingPhases.pricingPhaseList

                        for (pricingPhase_ in phases) {
                            priceAmountMicros = pricingPhase_.priceAmountMicros
                            priceCurrencyCode = pricingPhase_.priceCurrencyCode
                        }
                    }
                }
                var cost: Double?
                if (priceAmountMicros != null) {
                    cost = (priceAmountMicros / 1000000.0)
                } else {
                    cost = null
                }
                // Only yearly_7dayfree counts as yearly; any other product, or a null one, is
                // reported as "weekly".
                var isYear = product != null && product.productId != null && product.productId.equals("yearly_7dayfree");
                var plan: String? = if (isYear) "yearly" else "weekly"

                eventProperties?.put("cost", cost);
                eventProperties?.put("currency", priceCurrencyCode);
                eventProperties?.put("plan", plan);

                MyApplication.GlobalAccess.getAnalyticsSdk().track("Pro_Plan_Subscribe", eventProperties);

            }
        }
    }


    override fun initData() {
        // Runs as a coroutine because the BuyManager queries suspend. items is emptied first,
        // before any product is added.
        lifecycleScope.launch {
            items.clear()
            showLoading()
            if (type == 2) {
                // 用户已经购买了，不需要在获取订单了
                val bl = BuyManager.querrySub()
                // With an active subscription, the VIP content replaces the plan card and the
                // coroutine ends before any product query. Otherwise loading continues as for type
                // 1.
                if (bl) {
                    AdManager.isVip = bl
                    if (AdManager.isVip) {
                        binding.vipBadge.visibility = View.GONE
                        binding.planCard.visibility = View.GONE
                        binding.vipLayout.vipContent.visibility = View.VISIBLE
                    }
                    hideLoading()
                    return@launch
                }
            }
            // A null result or null product list skips the loop, leaving the list unfilled and the
            // loading indicator hidden.
            val productDetailsResult = BuyManager.queryProcessPurchases()
            AppLogger.info("Billing productDetailsResult $productDetailsResult")
            val processPurchases = productDetailsResult?.productDetailsList
            if (processPurchases != null) {
                for (item in processPurchases) {
                    if (item.productId == "yearly_7dayfree") {
                        // The yearly plan goes selected to the top of the list
                        val select = BeanSelect(item, true)
                        // The entry goes straight into the adapter's data at index 0 with an
                        // item-insert notice. When it is the only entry, a full refresh follows as
                        // well.
                        val data = mAdapter.data
                        data.add(0, select)
                        mAdapter.notifyItemInserted(0)
                        if (data.size == 1) {
                            mAdapter.notifyDataSetChanged()
                        }
                        yearlyProduct = item

                        // Only in type 2 does trialText get the yearly per-day price.
                        if (type == 2) {
                            val offerDetails = item.subscriptionOfferDetails
                            var priceAmountMicros: Long? = null
                            var priceCurrencyCode: String? = null
                            if (offerDetails != null) {
                                for (offer_ in offerDetails) {
                                    val phases = offer_.pricingPhases.pricingPhaseList

                                    for (pricingPhase_ in phases) {
                                        priceAmountMicros = pricingPhase_.priceAmountMicros
                                        priceCurrencyCode = pricingPhase_.priceCurrencyCode
                                    }
                                }
                            }
                            // Price of the yearly plan per day
                            val amountMicros: Long = priceAmountMicros!!
                            // Divides the yearly price by 365 and shows two decimals after the
                            // currency's symbol. For example, 49,990,000 micros gives 49.99 / 365
                            // ≈ 0.137, shown as 0.14.
                            val dayMoney: String = String.format(
                                "%s%.2f",
                                Currency.getInstance(priceCurrencyCode!!).symbol,
                                (amountMicros / 1000000.0) / 365,
                            )
                            AppLogger.debug("dayMoney  priceAmountMicros $priceAmountMicros priceCurrencyCode $priceCurrencyCode")

                            // The week_after_free_7_day_trial string serves as a format string
                            // with dayMoney as its argument.
                            val str = getString(R.string.week_after_free_7_day_trial)
                            val format = String.format(str, dayMoney)
                            binding.trialText.setText(format)
                        }

                    } else {
                        // Every other product is appended in query order, without the true flag
                        // the yearly entry gets.
                        mAdapter.addData(BeanSelect(item))
                    }

                    AppLogger.info("item $item")
                }
            }
            hideLoading()

            AppLogger.debug("Billing processPurchases ${processPurchases?.size}")

        }
    }


    override fun initView() {
        // Creates the adapter that initData adds products to.
        mAdapter = BuyAdapter(items)
        // LinkMovementMethod makes links in the HTML text respond to taps. fromHtml uses the
        // flagged overload on Android N and later and the older overload before that.
        binding.privacyText.setMovementMethod(LinkMovementMethod.getInstance())

        val privacyTips = getString(R.string.buy_year_team_peovacy)
        val privacyStr: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(privacyTips, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(privacyTips)
        }
        binding.privacyText.setText(privacyStr)

        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(mAdapter)
        // A tap leaves the tapped row as the only selected one, then starts the billing flow for
        // it at once, passing source. If getSelectedItem or getData gives null, no purchase
        // starts.
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mAdapter.data.forEach { it.isSelected = false }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()


                val select = mAdapter.getSelectedItem()
                select?.getData()?.let {
                    selectedProduct = it

                    var source = source;

                    BuyManager.launchBillingFlow(this@BuyActivity, it, source)
                }
            }

        })
        binding.actionButton.setOnClickListener(ActionClickListener(this, 1))
        // Adds an underline to the text's existing paint flags without clearing the others.
        binding.underlineText.paintFlags = binding.underlineText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.restoreButton.setOnClickListener(
            MenuClickListener(
                this,
                2
            )
        )
        binding.optionButton.setOnClickListener(ClickHandler(this, 1))
        binding.linkText.setOnClickListener(TextLinkHandler(this, 0))
        binding.linkText.paintFlags = binding.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.vipLayout.closeButton.setOnClickListener(ToolbarClickHandler(this, 0))
    }


    override fun init() {
        // Keeps the system bars shown, colours the navigation bar and fits the content inside the
        // system windows.
        com.gyf.immersionbar.ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR)
            .navigationBarColor(R.color.bg_vip_page).fitsSystemWindows(true).init()


        // type falls back to 1 and source to null when the extras are missing.
        type = intent.getIntExtra("type", 1)
        source = intent.getStringExtra("source")
        // Any type other than 1 or 2 leaves the layout as inflated.
        when (type) {
            1 -> {
                if (AdManager.isVip) {
                    binding.vipBadge.visibility = View.GONE
                    binding.planCard.visibility = View.GONE
                    binding.vipLayout.vipContent.visibility = View.VISIBLE
                } else {
                    binding.normalLayout.visibility = View.VISIBLE
                    binding.subscribedLayout.visibility = View.GONE
                    binding.restoreButton.visibility = View.VISIBLE
                }

            }

            2 -> {
                binding.normalLayout.visibility = View.GONE
                binding.subscribedLayout.visibility = View.VISIBLE
            }
        }


        var source = source;

        // Builds the same properties as buyEvent and sends them as Pro_Plan_Show each time init
        // runs.
        var eventProperties: JSONObject? = null
        try {
            eventProperties = JSONObject()
            eventProperties.put("account_id", "and@whatsapp@" + Prefs.deviceId())
            eventProperties.put("ip_org", Prefs.ipOrg())
        } catch (e: JSONException) {
            e.printStackTrace()
            eventProperties = null
        }
        eventProperties?.put("source", source);
        MyApplication.GlobalAccess.getAnalyticsSdk().track("Pro_Plan_Show", eventProperties)

    }

    object Navigator {
        /**
         * Opens this screen with the "type" and "source" extras, under the same keys that init
         * reads.
         */
        fun start(
            act: FragmentActivity,
            type: Int,
            source: String?
        ) {
            val pIntent = Intent(act, BuyActivity::class.java).apply {
                putExtra("type", type)
                putExtra("source", source)
            }
            act.startActivity(pIntent)
        }
    }


    override fun useEventBus(): Boolean {
        return true;
    }

}
