/*
 * Implements several unrelated listener and factory interfaces on one object, so a caller wraps a
 * single target and can pass it wherever one of those callbacks is expected. Each override casts
 * target, and its argument where needed, to a fixed type, then forwards the call or records data.
 * The override the caller actually invokes decides which type target must be, and a mismatch
 * surfaces as a ClassCastException only at call time. No state beyond target is held, so the calls
 * need no particular order.
 */
package com.applovin.exoplayer2.a

import android.database.Cursor
import android.net.Uri
import app.analytics.AppLogger
import app.popup.RateUsFragment
import app.popup.UnlockDialog
import com.applovin.exoplayer2.i.k_2
import com.fenrolia.chat.ios.view.widget.RatingBarView
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import eventstore.MessageStore

// Shared callback adapter: each callback casts the wrapped target to the type it needs.
class f0_2(val target: Any?) :
    com.applovin.exoplayer2.l.p_2.a_2,
    RatingBarView.Listener,
    ExtractorsFactory,
    com.applovin.exoplayer2.c.i_2.a_2,
    androidx.activity.result.ActivityResultCallback<Boolean>,
    MessageStore.MessageStoreListener,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    Continuation<Any?, Any?> {

    /**
     * Runs onBuySuccess only when the purchase launcher reports true. A false result is logged and
     * otherwise ignored, and a null onBuySuccess is skipped by the safe call.
     */
    override fun onActivityResult(result: Boolean) {
        val dialog = target as UnlockDialog
        val bought = result as Boolean
        AppLogger.d("buyLauncher result $bought")
        if (bought) {
            AppLogger.d("buyLauncher result $bought")
            dialog.onBuySuccess?.invoke()
        }
    }

    /** The star count tapped on the rate-us dialog's rating bar (1–5) becomes its ratingValue. */
    override fun onRating(rating: Int) {
        (target as RateUsFragment).ratingValue = rating
    }

    /**
     * Walks the cursor from its current position to the end, reading column 0 as the dropped count
     * and column 1 as the name, and records each row with reason MAX_RETRIES_REACHED. An empty
     * cursor records nothing, and the result is always null.
     */
    override fun apply(input: Any?): Any? {
        val store = target as MessageStore
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordDroppedEvent(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    override fun createExtractors(): Array<Extractor?> {
        return DefaultMediaSourceFactory.a(target as Format)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId?): ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
    }

    /**
     * Both target and listener are cast before forwarding to a_2.c0, so a listener of any other
     * type fails with ClassCastException here.
     */
    override fun invoke(listener: Any?) {
        a_2.c0(target as b_2.a_2, listener as b_2)
    }

    override fun onProgress(total: Long, cached: Long, added: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, total, cached, added)
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, buffer as k_2)
    }

    /**
     * Mirrors the finished task into the wrapped TaskCompletionSource: success copies the result
     * and failure copies the exception. A task that is neither successful nor carries an exception
     * leaves the source unset.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        return null
    }

    override fun createExtractors(uri: Uri?, responseHeaders: Map<*, *>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders)
    }
}
