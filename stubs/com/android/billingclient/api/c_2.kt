// Stand-in for Google Play Billing's BillingClientImpl (R8 name c_2). No Play service: it connects at once,
// answers product queries from a small catalogue, owns nothing (unpaid) until a test calls simulatePurchase,
// and its buy flow ends in ProxyBillingActivity without a purchase.
package com.android.billingclient.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** Receives purchases made through the billing flow (PurchasesUpdatedListener). */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: i_2, purchases: List<Purchase>?)
}

/** The billing client: connection state, feature flags, the billing executor and the purchases listener. */
class c_2(context: Context, private val listener: PurchasesUpdatedListener, enablePendingPurchases: Boolean) {
    /** Library version sent with buy intents. */
    @JvmField
    val c: String = "stub"

    /** Main-thread handler (results and timeouts). */
    @JvmField
    val d: Handler = Handler(Looper.getMainLooper())

    /** Application context. */
    @JvmField
    val f: Context = context.applicationContext ?: context

    // Feature flags of the connected service: all supported.
    @JvmField var i = true
    @JvmField var k = true
    @JvmField var l = true
    @JvmField var m = true
    @JvmField var n = true
    @JvmField var o = true
    @JvmField var p = true
    @JvmField var q = true
    @JvmField var r = enablePendingPurchases
    @JvmField var s = enablePendingPurchases
    @JvmField var t = false

    @Volatile
    private var ready = false

    init {
        current = this
    }

    /** Whether the client is connected. */
    fun c(): Boolean = ready

    /** Starts the connection; the state listener is told OK. */
    fun d(stateListener: g_2) {
        if (ready) {
            stateListener.a(d0_2.i)
            return
        }
        ready = true
        Log.i(TAG, "billing service connected")
        d.post { stateListener.a(d0_2.i) }
    }

    /** Handler for results: the calling thread's looper, else the main one. */
    fun e(): Handler = Looper.myLooper()?.let { Handler(it) } ?: d

    /** Sends a failed flow result to the purchases listener and returns it. */
    fun f(result: i_2): i_2 {
        d.post { listener.onPurchasesUpdated(result, null) }
        return result
    }

    /** Result when nothing could be scheduled. */
    fun g(): i_2 = if (ready) i_2(6, "An internal error occurred.") else d0_2.j

    /** Runs [task] on the billing executor; [onTimeout] runs on [handler] if it is not done in time. */
    fun i(task: Callable<*>, timeoutMs: Long, onTimeout: Runnable?, handler: Handler): Future<*> {
        val future = executor.submit(task)
        handler.postDelayed({
            if (!future.isDone && !future.isCancelled) {
                future.cancel(true)
                Log.w(TAG, "billing task timed out")
                onTimeout?.run()
            }
        }, (timeoutMs * 0.95).toLong())
        return future
    }

    /** Delivers purchases to the purchases listener on the main thread. */
    internal fun deliver(result: i_2, purchases: List<Purchase>?) {
        d.post { listener.onPurchasesUpdated(result, purchases) }
    }

    companion object {
        private const val TAG = "BillingStub"

        private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "billing-stub").apply { isDaemon = true }
        }

        /** The last client made (the app makes one). */
        @Volatile
        internal var current: c_2? = null

        /** Purchases the user owns: none until a test makes one. */
        internal val owned = CopyOnWriteArrayList<Purchase>()

        /** The catalogue: subscription id to its price phases (micros, currency), last phase the full price. */
        private val catalogue: Map<String, List<Pair<Long, String>>> = linkedMapOf(
            "yearly_7dayfree" to listOf(0L to "USD", 29_990_000L to "USD"),
            "weekly_nofree" to listOf(4_990_000L to "USD"),
        )

        /** The catalogue product with this id and type, or null. */
        internal fun product(productId: String, productType: String): k_2? {
            if (productType != "subs") return null
            val phases = catalogue[productId] ?: return null
            val offer = k_2.SubscriptionOfferDetails(
                "offer-token-$productId",
                k_2.PricingPhases(phases.map { (micros, currency) -> k_2.PricingPhase(micros, currency) })
            )
            return k_2(productId, productType, listOf(offer))
        }

        /** Whether the catalogue sells this subscription id. */
        internal fun sells(productId: String): Boolean = catalogue.containsKey(productId)

        /** Test hook: the user buys [productId]; the listener gets it and later purchase queries return it. */
        @JvmStatic
        fun simulatePurchase(productId: String): Purchase {
            require(sells(productId)) { "Not in the catalogue: $productId" }
            val json = JSONObject()
                .put("orderId", "GPA.stub-${owned.size + 1}")
                .put("packageName", current?.f?.packageName ?: "")
                .put("productId", productId)
                .put("productIds", org.json.JSONArray().put(productId))
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", "token-$productId-${System.nanoTime()}")
                .put("autoRenewing", true)
                .put("acknowledged", false)
            val purchase = Purchase(json.toString())
            owned.add(purchase)
            Log.i(TAG, "simulated purchase $productId")
            current?.deliver(d0_2.i, listOf(purchase))
            return purchase
        }

        /** Test hook: forget every simulated purchase (back to unpaid). */
        @JvmStatic
        fun clearPurchases() {
            owned.clear()
        }

        /** Ends a billing flow without a purchase: the listener hears "user canceled". */
        internal fun flowEnded() {
            current?.deliver(i_2(1, "User canceled."), null)
        }

        /** Marks the purchase with this token acknowledged; false if no such purchase. */
        internal fun acknowledge(token: String): Boolean {
            if (owned.none { it.c.optString("purchaseToken") == token }) return false
            // Replaced in place under the list's lock: a query running meanwhile still finds the purchase.
            owned.replaceAll {
                if (it.c.optString("purchaseToken") != token) it
                else Purchase(JSONObject(it.c.toString()).put("acknowledged", true).toString())
            }
            return true
        }
    }
}
