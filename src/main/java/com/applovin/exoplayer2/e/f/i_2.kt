/*
 * Bundles several unrelated single-method callbacks into one class. Each override either does a
 * small piece of work itself or hands its arguments straight to a static helper. The int type
 * given at construction is read only by fromBundle, so callers build one instance per Bundleable
 * kind they need to restore. The instance holds no state beyond type, and every method works only
 * on its arguments, the platform and the helpers it calls. The companion function is a standalone
 * billing callback that passes successful purchases to a coroutine and logs every other outcome.
 */
package com.applovin.exoplayer2.e.f

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import android.view.SurfaceView

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.applovin.exoplayer2.v_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.util.ListenerSet

import buy.BuyManager
import event.ProMembershipEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.analytics.AppLogger
import app.media.MessageStore
import app.media.CrashlyticsSupport
import platform.ContextInfo

/**
 * One class serves many single-method interfaces; only the bundle factory reads type to choose what
 * it builds.
 */
class i_2(@JvmField val type: Int) : com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.g_2.a_2,
    MessageStore.Operation, ListenerSet.Event<Player.Listener>, ExtractorsFactory, Bundleable.Creator<Bundleable>,
    DebugViewProvider, ContextInfo.Extractor, CrashlyticsSupport.JsonParser {
    /**
     * The input must be a Cursor whose first column holds blobs; any other object fails the cast
     * with ClassCastException before any row is read.
     */
    override fun apply(input: Any): Any {
        return concatenateBlobs(input as Cursor)
    }

    // Concatenates the blob in the first column of every row into one array
    private fun concatenateBlobs(cursor: Cursor): ByteArray {
        // Works in two passes. The first buffers each blob and sums the sizes, so the output can
        // be allocated once at its exact length; blobs of 3, 0 and 5 bytes give a totalSize of 8.
        val list = ArrayList<ByteArray>()
        var totalSize = 0
        // Reading starts from the cursor's current position, so rows already passed are not
        // included, and a cursor with no rows yields a zero-length array.
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            list.add(blob)
            totalSize += blob.size
        }

        val combined = ByteArray(totalSize)
        var currentIndex = 0
        // Each blob is copied at the running offset: with sizes 3, 0 and 5 the copies start at 0,
        // 3 and 3, and together they fill indices 0 to 7.
        for (i in list.indices) {
            val bytes = list[i]
            System.arraycopy(bytes, 0, combined, currentIndex, bytes.size)
            currentIndex += bytes.size
        }
        return combined
    }


    /**
     * The checks run in order and the first match wins, so a device that reports both the
     * television and watch features returns tv. An empty string means none of the listed features
     * matched.
     */
    override fun extract(context: Context): String {
        val sdkVersion = Build.VERSION.SDK_INT
        return when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            // The && short-circuits, so the automotive lookup happens only on API 23 and up and
            // the embedded lookup only on API 26 and up; older devices fall through to the empty
            // result.
            sdkVersion >= Build.VERSION_CODES.M && context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            sdkVersion >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

    override fun parse(reader: JsonReader): Any {
        return CrashlyticsSupport.readObject(reader)
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return d_2.f(majorVersion, id0, id1, id2, id3)
    }

    /**
     * As a ListenerSet event, this is invoked once for each registered listener, delivering
     * onSeekProcessed to each in turn.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onSeekProcessed()
    }

    override fun createExtractors(): Array<Extractor> {
        return Ac3Extractor.a()
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return v_2.b(bundle)
    }


    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return com.google.android.exoplayer2.util.a_2.a(width, height)
    }

    /**
     * The factory passes itself to the helper together with the uri and the response headers.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<*, *>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {

            // A type of 6 restores a TrackGroup. Every other value restores DefaultTrackSelector
            // parameters.
            when (type) {
                6 -> {
                    return TrackGroup.a(bundle)
                }
                else -> {
                    return DefaultTrackSelector.Parameters.a(bundle)
                }
            }

    }

    companion object {
        /**
         * A response code of 0 with a non-null list hands the purchases to BuyManager, and
         * ProMembershipEvent is posted only when processPurchaseList returns true. Code 0 with a
         * null list falls through to the else branch and is only logged, the same as code 1 or any
         * other code.
         */
        @JvmStatic
        fun b(result: BillingResult, purchases: List<*>?) {
            val responseCode = result.a
            when {
                responseCode == 0 && purchases != null -> {
                    // Processing runs in a coroutine on BuyManager.scope, so b returns before the
                    // purchases are handled, and any event is posted later from inside that
                    // coroutine.
                    BuyManager.scope.launch {
                        if (BuyManager.processPurchaseList(purchases as List<Purchase>)) EventBus.getDefault().post(ProMembershipEvent())
                    }
                }
                responseCode == 1 -> {
                    // The user cancelled the purchase flow.
                    AppLogger.log("Billing purchase FAILE ${result.a}")
                }
                else -> {
                    AppLogger.log("Billing purchase FAILE ${result.a}")
                }
            }
        }

    }
}
