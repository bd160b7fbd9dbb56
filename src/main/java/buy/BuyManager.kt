/*
 * Manages Play subscription state through one shared billing client. The init block builds
 * billingClient with a purchase callback, connect() starts the connection, and the state listener
 * either queries existing subscriptions or schedules backoff retries. querrySub() and the purchase
 * callback both pass purchase lists to processPurchaseList(), which acknowledges an unacknowledged
 * purchase when needed and reports whether an active one was found. queryProcessPurchases()
 * fetches details for the two subscription products, and launchBillingFlow() turns one product's
 * details into buy parameters, starts the purchase screen and then sends an analytics event.
 * Suspending work runs on scope, and retryDelayMillis is state shared by every retry run.
 */
package buy

import app.ad.AdManager
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.analytics.Prefs
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d0_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.k0
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l0_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.w_2
import com.fenrolia.chat.ios.MyApplication
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import com.google.common.collect.r1_2
import event.ProMembershipEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Properties initialize in textual order, so scope, retryDelayMillis and
 * billingClientStateListener already exist when the init block at the end assigns billingClient.
 * The purchase callback created there relies on scope.
 */
object BuyManager{
    /**
     * Assigned only in the init block. Queries, acknowledgements and purchase launches all go
     * through this single instance.
     */
    private val billingClient: c_2

    /**
     * Used by the state listener and the purchase callback. With SupervisorJob, one launched
     * coroutine that throws does not cancel the others.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Never reset: connectWithRetry() doubles it after each attempt, including a successful one. A
     * later retry run therefore starts from the last doubled value; for example, one run of three
     * failures waits 2000, 4000 and 8000 ms and leaves 16000 for the next run.
     */
    private var retryDelayMillis = 2000L
    /**
     * Returns true when the subscription purchase list holds an active purchase, as decided by
     * processPurchaseList(). The state listener calls it after every successful connection.
     */
    suspend fun querrySub(): Boolean{
        val client: c_2 = billingClient
        AppLogger.debug("querrySub() ${client.c()}")
        // connect() only starts the connection and returns at once, so the check in the next
        // branch can still be false.
        if (!client.c()) {
            connect()
        }
        val result = CompletableDeferred<o_2>()
        val listener: f_2 = f_2(result)
        // Failing branches report through the listener instead of throwing, so the caller goes on
        // to await result. When client.i() returns null, the listener receives client.g().
        if (!client.c()) {
            listener.a(d0_2.j, zzu.zzk())
        } else if (TextUtils.isEmpty("subs")) {
            zzb.zzj("BillingClient", "Please provide a valid product type.")
            listener.a(d0_2.e, zzu.zzk())
        } else if (client.i(w_2(client, "subs", listener), 30000L, t_2(listener), client.e()) == null) {
            listener.a(client.g(), zzu.zzk())
        }
        // Suspends until result is completed; the f_2 listener is the only object given result.
        val purchasesResult = result.await()
        AppLogger.info("Billing purchasesResult $purchasesResult")
        val purchases = purchasesResult.b
        // processPurchaseList() returns false for a null or empty list and for a list that holds
        // only pending purchases.
        return processPurchaseList(purchases);
    }

    /**
     * Requests details for yearly_7dayfree and weekly_nofree and returns the m_2 result without
     * checking its response code. Both entries are typed subs, so the type set below ends up with
     * one element and no exception is thrown.
     */
    suspend fun queryProcessPurchases(): m_2{
        val productList: MutableList<p_2.b_2> = ArrayList()
        val yearly_7dayfree: p_2.b_2.a_2 = p_2.b_2.a_2()
        yearly_7dayfree.a = "yearly_7dayfree"
        yearly_7dayfree.b = "subs"
        productList.add(yearly_7dayfree.a())
        val weekly_nofree: p_2.b_2.a_2 = p_2.b_2.a_2()
        weekly_nofree.a = "weekly_nofree"
        weekly_nofree.b = "subs"
        productList.add(weekly_nofree.a())
        val newBuilder = p_2.a_2()
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<String>()
        // play_pass_subs entries are left out of the set, so they may be mixed with one other
        // type. More than one remaining type throws.
        for (product in productList) {
            if ("play_pass_subs" != product.b) {
                hashSet.add(product.b)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        newBuilder.a = zzu.zzj(productList)
        // The request runs on Dispatchers.IO, and the caller suspends until deferred, held only by
        // the e_2 listener, is completed.
        val productDetailsResult = withContext(Dispatchers.IO) {
            val client: c_2 = billingClient
            val params = p_2(newBuilder)
            val deferred = CompletableDeferred<m_2>()
            val detailsListener = e_2(deferred)
            // Guard order: c() false gives d0_2.j, client.p false gives d0_2.o, and a null from
            // client.i() gives client.g(). All three go through detailsListener with an empty
            // list.
            if (!client.c()) {
                detailsListener.a(
                    d0_2.j,
                    ArrayList()
                )
            } else if (!client.p) {
                zzb.zzj(
                    "BillingClient",
                    "Querying product details is not supported."
                )
                detailsListener.a(
                    d0_2.o,
                    ArrayList()
                )
            } else if (client.i(
                    j0_2(client, params, detailsListener),
                    30000L,
                    k0(detailsListener),
                    client.e()
                ) == null
            ) {
                detailsListener.a(
                    client.g(),
                    ArrayList()
                )
            }
            deferred.await()
        }
        return productDetailsResult;
    }

    /**
     * Builds purchase parameters for one product and launches the purchase screen through
     * ProxyBillingActivity. It then sends a Pro_Plan_Continue analytics event whatever
     * billingResult holds, because billingResult is only logged. The offer token comes from the
     * first offer or from productDetails.a(), and source is copied into the event unchanged.
     */
    fun launchBillingFlow(activity: Activity, productDetails: k_2, source: String?){
        val offers = productDetails.h
        // Only the first offer is used. With no offers, the token comes from productDetails.a().a
        // below.
        val offerToken: String? = offers?.firstOrNull()?.a
        val paramsBuilder = h_2.a_2.a_3()
            .apply {
                this.a = productDetails
                if (productDetails.a() != null) {
                    this.b = productDetails.a().a
                }
                // When both exist, the offer token wins over productDetails.a().a.
                if (offerToken != null) {
                    this.b = offerToken
                }
                zzm.zzc(
                    this.a,
                    "ProductDetails is required for constructing ProductDetailsParams."
                )
                zzm.zzc(
                    this.b,
                    "offerToken is required for constructing ProductDetailsParams."
                )
            }
        // The list has one element. The type loop below therefore only visits index 0, which it
        // compares with nothing, and the package loop compares that item with itself.
        val productDetailsParamsList: List<h_2.a_2> = listOf(h_2.a_2(paramsBuilder))
        val paramsList = ArrayList(productDetailsParamsList)
        var equals: Boolean = !paramsList.isEmpty()
        if (!equals) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val productDetailsParams = paramsList.get(0)
        for (i in 0..paramsList.size - 1) {
            val productDetailsParams2 = paramsList.get(i)
            if (productDetailsParams2 == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (i != 0) {
                val productDetails2 = productDetailsParams2.a
                if (!productDetails2.d.equals(productDetailsParams.a.d) && !productDetails2.d.equals(
                        "play_pass_subs"
                    )
                ) {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val optString = productDetailsParams.a.b.optString("packageName")
        for (productDetailsParams3 in paramsList) {
            if (!productDetailsParams.a.d.equals("play_pass_subs") && !productDetailsParams3.a.d.equals(
                    "play_pass_subs"
                )
            ) {
                if (!optString.equals(
                        productDetailsParams3.a.b.optString("packageName")
                    )
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }
        val flowParams = h_2()
        // flowParams.a is true exactly when the first product's JSON has a non-empty packageName.
        if (!paramsList.isEmpty() && !paramsList.get(0).a.b.optString("packageName")
                .isEmpty()
        ) {
            equals = true
        } else {
            equals = false
        }
        flowParams.a = equals
        flowParams.b = null
        flowParams.c = null
        val isEmpty = TextUtils.isEmpty(null)
        val isEmpty2 = TextUtils.isEmpty(null)
        val hasOldPurchase = !isEmpty || !isEmpty2
        val isEmpty3 = TextUtils.isEmpty(null)
        if (hasOldPurchase && !isEmpty3) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        // With these defaults, the hasExtraParams check later depends only on flowParams.a.
        val updateParams = h_2.b_2()
        updateParams.a = null
        updateParams.c = 0
        updateParams.b = null
        flowParams.d = updateParams
        flowParams.f = ArrayList()
        flowParams.g = false
        flowParams.e = zzu.zzj(paramsList)
        val client = billingClient
        // Each guard below passes its result to r1_2.v() and client.f() before returning it, so
        // every failure leaves the block the same way. d0_2.i is returned only after the purchase
        // activity has been started.
        val billingResult: i_2 = run flow@{
            if (!client.c()) {
                val result = d0_2.j
                r1_2.v(2, 2, result)
                client.f(result)
                return@flow result
            }
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.addAll(flowParams.f)
            val detailsParamsList = flowParams.e
            val skuDetails = zzz.zza(skuDetailsList, null) as SkuDetails?
            val firstDetailsParams = zzz.zza(detailsParamsList, null) as h_2.a_2
            // SkuDetails are never passed here, so this path is unreachable
            if (skuDetails != null) {
                throw NullPointerException()
            }
            val firstDetails = firstDetailsParams.a
            val productId = firstDetails.c
            val productType = firstDetails.d
            // Guards run in this order: subscriptions support, extra params, multi-item, product
            // details. The first one that fails decides the result.
            if (productType.equals("subs") && !client.i) {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.")
                val result = d0_2.l
                r1_2.v(9, 2, result)
                client.f(result)
                return@flow result
            }
            // True when any field differs from its default. Here b, c and d.b are null, d.c is 0
            // and g is false, so the value equals flowParams.a, meaning whether the product has a
            // packageName.
            val hasExtraParams = !(flowParams.b == null && flowParams.c == null && flowParams.d.b == null
                    && flowParams.d.c == 0 && !flowParams.a && !flowParams.g)
            if (hasExtraParams && !client.k) {
                zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.")
                val result = d0_2.f
                r1_2.v(18, 2, result)
                client.f(result)
                return@flow result
            }
            if (skuDetailsList.size > 1 && !client.o) {
                zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.")
                val result = d0_2.m
                r1_2.v(19, 2, result)
                client.f(result)
                return@flow result
            }
            if (!detailsParamsList.isEmpty() && !client.p) {
                zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                val result = d0_2.o
                r1_2.v(20, 2, result)
                client.f(result)
                return@flow result
            }
            // With client.k, the request carries a bundle of options and uses r_2; without it,
            // only the product id and type go through s_2. Both paths pass 5000L and client.d,
            // unlike the 30000L and client.e() used by the queries.
            val future = if (client.k) {
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", client.c)
                val prorationMode = flowParams.d.c
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode)
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    bundle.putString("accountId", flowParams.b)
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    bundle.putString("obfuscatedProfileId", flowParams.c)
                }
                if (flowParams.g) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                }
                if (!TextUtils.isEmpty(flowParams.d.a)) {
                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(flowParams.d.b)) {
                    bundle.putString("originalExternalTransactionId", flowParams.d.b)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                if (client.l && client.r) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                if (client.q && client.s) {
                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                }
                if (client.t) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }
                if (!skuDetailsList.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    val iterator = skuDetailsList.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        throw NullPointerException()
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (skuDetailsList.size > 1) {
                        val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                        if (1 < skuDetailsList.size) {
                            skuDetailsList.get(1)
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    // One offer token per product goes into SKU_OFFER_ID_TOKEN_LIST, while tokens
                    // and doc ids are added only when non-empty. Index 0 is the main product and
                    // later items become additionalSkus. With the single product passed here,
                    // those lists stay empty and their keys are left out.
                    val additionalSkus = ArrayList<String>(detailsParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(detailsParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    val serializedDocIds = ArrayList<String>()
                    for (i in 0 until detailsParamsList.size) {
                        val detailsParams = detailsParamsList.get(i) as h_2.a_2
                        val details = detailsParams.a
                        if (!details.f.isEmpty()) {
                            skuDetailsTokens.add(details.f)
                        }
                        // Added for every product, unlike the optional lists, so its positions
                        // line up with detailsParamsList.
                        offerIdTokens.add(detailsParams.b)
                        val serializedDocId = details.g
                        if (!TextUtils.isEmpty(serializedDocId)) {
                            serializedDocIds.add(serializedDocId)
                        }
                        if (i > 0) {
                            additionalSkus.add((detailsParamsList.get(i) as h_2.a_2).a.c)
                            additionalSkuTypes.add((detailsParamsList.get(i) as h_2.a_2).a.d)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!serializedDocIds.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // The else branch above always adds this key, so after it client.m alone decides
                // whether the flow stops with d0_2.n.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                    val result = d0_2.n
                    r1_2.v(21, 2, result)
                    client.f(result)
                    return@flow result
                }
                if (skuDetails != null) {
                    throw NullPointerException()
                }
                val details = firstDetailsParams.a
                val hasSkuPackageName: Boolean
                // hasSkuPackageName feeds the apiVersion choice below.
                if (!TextUtils.isEmpty(details.b.optString("packageName"))) {
                    bundle.putString("skuPackageName", details.b.optString("packageName"))
                    hasSkuPackageName = true
                } else {
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                // PROXY_PACKAGE is read from the launching activity's intent. A missing intent is
                // only logged, and the purchase continues without proxy fields.
                val intent = activity.intent
                if (intent == null) {
                    zzb.zzj("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            client.f.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // The first matching case wins. For example, with client.p true and one product,
                // 17 is used even if client.n and client.l are also true.
                val apiVersion = if (client.p && !detailsParamsList.isEmpty()) 17
                else if (client.n && hasSkuPackageName) 15
                else if (client.l) 9
                else 6
                client.i(r_2(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.d)
            } else {
                client.i(s_2(client, productId, productType), 5000L, null, client.d)
            }
            try {
                // Blocks the calling thread for up to 5000 ms while waiting for the buy bundle.
                val buyBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                val responseCode = zzb.zzb(buyBundle, "BillingClient")
                val debugMessage = zzb.zzf(buyBundle, "BillingClient")
                // A nonzero code read from the bundle becomes the result, together with the
                // bundle's debug message, and nothing is launched.
                if (responseCode != 0) {
                    zzb.zzj("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val result = i_2()
                    result.a = responseCode
                    result.b = debugMessage
                    r1_2.v(3, 2, result)
                    client.f(result)
                    return@flow result
                }
                val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                // The PendingIntent stored under BUY_INTENT is forwarded to ProxyBillingActivity.
                // This method does not wait for the purchase outcome.
                proxyIntent.putExtra("BUY_INTENT", buyBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(proxyIntent)
            } catch (e: Exception) {
                // Timeouts and cancellations map to d0_2.k. Any other exception, including one
                // thrown by startActivity, maps to d0_2.j.
                if (e is TimeoutException || e is CancellationException) {
                    zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                    val result = d0_2.k
                    r1_2.v(4, 2, result)
                    client.f(result)
                    return@flow result
                }
                zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                val result = d0_2.j
                r1_2.v(5, 2, result)
                client.f(result)
                return@flow result
            }
            d0_2.i
        }

        AppLogger.info(" buy billingResult ${billingResult}")

        // Set params to analytics event android
        val firebaseAnalytics = AdAnalyticsReporter.firebaseAnalytics;

        // If building the base object fails, jsonObject becomes null and every later put is
        // skipped. The event is still tracked, with a null payload.
        var jsonObject:JSONObject? = null;
        try {
            // Tạo một đối tượng JSONObject
            jsonObject = JSONObject()
            jsonObject.put("account_id", "and@whatsapp@" + Prefs.getAccountId())
            jsonObject.put("ip_org", Prefs.getIpOrg())
            // Bạn có thể thêm các trường khác vào đối tượng JSON theo cách tương tự
        } catch (e: JSONException) {
            e.printStackTrace()
            jsonObject = null
        }
        // When source is null, org.json's put removes the key instead of storing a null value.
        jsonObject?.put("source", source)

        var costValue: Long? = null;
        var currencyCode: String? = null;
        // Every offer and every pricing entry is visited, and each overwrites the previous one, so
        // the last entry of the last offer is reported. For example, a last entry of 4990000 with
        // USD becomes cost 4.99 and currency USD.
        if (offers != null) {
            for (offer in offers) {
                val priceList = offer.b.a;
                for (price in priceList) {
                    costValue = price.b;
                    currencyCode = price.c;
                }
            }
        }
        // Prices are reported in micros
        val cost: Double? = if (costValue != null) costValue / 1E6 else null
        // Any product id other than yearly_7dayfree, including weekly_nofree, is reported as
        // weekly.
        val plan = if (productDetails.c.equals("yearly_7dayfree")) "yearly" else "weekly";
        jsonObject?.put("cost", cost);
        jsonObject?.put("currency", currencyCode);
        jsonObject?.put("plan", plan);
        MyApplication.GlobalAccess.getAnalyticsSdk().track("Pro_Plan_Continue", jsonObject);
    }



    /**
     * Starts the connection with billingClientStateListener and returns without waiting for it. An
     * exception from the call is logged and dropped, so no retry is scheduled from here.
     */
    fun connect(){
        try {
            billingClient.d(billingClientStateListener)
        }catch (e:Exception){
            AppLogger.error("Error starting the billing connection: ${e.message}")
        }

    }

    /**
     * Returns true as soon as one non-pending purchase is already acknowledged or is acknowledged
     * successfully here; purchases after that are not examined. A missing purchaseState counts as
     * non-pending, and a missing acknowledged flag counts as acknowledged.
     */
    suspend fun processPurchaseList(purchases: List<Purchase>?): Boolean{
        purchases ?: return false;
        for (purchase in purchases) {
            // Purchase state 4 means the purchase is still pending
            if (purchase.c.optInt("purchaseState", 1) != 4) {
                val acknowledged = purchase.c.optBoolean("acknowledged", true)
                if (acknowledged) {
                    return true;
                } else {
                    val purchaseJson: JSONObject = purchase.c
                    val ackParamsBuilder: a_2.a_3 = a_2.a_3()
                    // The token comes from token, falling back to purchaseToken. When both are
                    // missing, optString yields an empty string rather than null, so the
                    // empty-token branch below handles that case.
                    ackParamsBuilder.a =
                        purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                    val ackPurchaseResult = withContext(Dispatchers.IO) {
                        val client: c_2 = billingClient
                        val purchaseToken: String? = ackParamsBuilder.a
                        if (purchaseToken == null) {
                            throw IllegalArgumentException("Purchase token must be set")
                        }
                        val ackParams = a_2()
                        ackParams.a = purchaseToken
                        val ackPurchaseDeferred = CompletableDeferred<i_2>()
                        val ackListener = d_2(ackPurchaseDeferred)
                        // Guard order: c() false gives d0_2.j, an empty token gives d0_2.g,
                        // client.l false gives d0_2.b, and a null from client.i() gives
                        // client.g().
                        if (!client.c()) {
                            ackListener.a(d0_2.j)
                        } else if (TextUtils.isEmpty(ackParams.a)) {
                            zzb.zzj("BillingClient", "Please provide a valid purchase token.")
                            ackListener.a(d0_2.g)
                        } else if (!client.l) {
                            ackListener.a(d0_2.b)
                        } else if (client.i(
                                l0_2(client, ackParams, ackListener), 30000L,
                                q_2(ackListener), client.e()
                            ) == null
                        ) {
                            ackListener.a(client.g())
                        }
                        ackPurchaseDeferred.await()
                    }
                    // A nonzero code is logged and the loop moves on to the next purchase instead
                    // of returning false.
                    val responseCode = ackPurchaseResult.a;
                    if (responseCode == 0) {
                        return true;
                    }
                    AppLogger.info("Billing ackPurchaseResult responseCode $responseCode ackPurchaseResult $ackPurchaseResult ackPurchaseResult.debugMessage ${ackPurchaseResult.b}")
                }
            }
        }
        return false;
    }
    /**
     * Passed to billingClient.d() by connect() and connectWithRetry(). a() with code 0 starts a
     * subscription query, and any other code schedules a retry; b() logs a disconnect and also
     * schedules a retry.
     */
    private val billingClientStateListener: g_2 = object : g_2 {
        override fun a(billingResult: i_2) {
            if (billingResult.a == 0) {
                scope.launch{
                    // setVip() receives false when no active purchase is found, so the flag is
                    // refreshed in both directions on every successful connection.
                    val isMember = querrySub()
                    AdManager.setVip(isMember)
                    AppLogger.info("Billing response OK AdManager.isMember ${AdManager.isVip}")
                }
                AppLogger.info("Billing response OK")
            } else {
                AppLogger.error("Billing" + billingResult.b)
                // Retry connection with exponential backoff
                scope.launch {
                    // A retry that ends in another nonzero code comes back here and starts a new
                    // connectWithRetry() run, which begins with a larger delay.
                    connectWithRetry()
                }
            }
        }


        override fun b() {
            AppLogger.error("Billing GBPL Service disconnected")
            scope.launch {
                 connectWithRetry()
            }
        }
    }

    // Retries the billing connection up to three times, doubling the delay after every attempt
    private suspend fun connectWithRetry() {
        // isConnected only means billingClient.d() returned without throwing; the connection
        // outcome arrives later in the listener. When every call throws, retryCount goes from 1 to
        // 4 over three attempts and the loop stops.
        val maxRetries = 3
        var retryCount = 1
        var isConnected = false
        do {
            try {
                delay(retryDelayMillis)
                billingClient.d(billingClientStateListener)
                isConnected = true
            } catch (e: Exception) {
                val errorMessage = e.message
                errorMessage?.let {
                    AppLogger.error("Billing ${errorMessage}")
                }
                retryCount++
            }
            retryDelayMillis *= 2 // Double the delay for exponential backoff
        } while (retryCount <= maxRetries && !isConnected)
    }

    init {
        // The purchase callback ignores its first argument. It runs processPurchaseList() on scope
        // and posts ProMembershipEvent only when that returns true.
        billingClient = c_2(
            MyApplication.GlobalAccess.getApplication(),
            { _, purchases ->
                scope.launch {
                    if (processPurchaseList(purchases)) {
                        EventBus.getDefault().post(ProMembershipEvent())
                    }
                }
            }, true
        )
    }
}
