/*
 * Groups single-method callbacks into one class: an installer lookup, an error mapper that always
 * throws, a JSON reader for a filename with Base64 contents, and a remote config completion
 * listener that refreshes AdConfig. It also supplies extractor and bundle factories. type selects
 * the branch in both fromBundle_2 and fromBundle, so one value configures both. For example, type
 * 0 gives ac_2 and SelectionOverride, while type 5 gives x_2 and TrackGroupArray. The instance
 * holds no state beyond type.
 */
package com.applovin.exoplayer2.h

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import com.fenrolia.chat.ios.MyApplication
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar

import app.analytics.AppLogger
import app.config.AdConfig
import app.media.MessageStore
import app.media.CrashlyticsSupport
import platform.ContextInfo

class b0_2(@JvmField val type: Int) : com.applovin.exoplayer2.g_2.a_2, OnCompleteListener<Boolean>,
    MessageStore.Operation, ExtractorsFactory, Bundleable.Creator<Bundleable>, ContextInfo.Extractor,
    CrashlyticsSupport.JsonParser {
    /**
     * When the package manager reports no installer (null), the result is an empty string;
     * otherwise the installer name passes through the static helper before it is returned.
     */
    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    /**
     * Like the lock timeout mapper, this always throws and keeps the input Throwable as the cause;
     * only the message differs.
     */
    override fun apply(input: Any): Any {
        val e = input as Throwable
        throw SynchronizationException(
            "Timed out while trying to open db.",
            e
        )
    }

    /**
     * Keys may come in any order, and unknown ones are skipped. contents arrives as a Base64
     * string decoded with NO_WRAP, and malformed Base64 makes Base64.decode throw
     * IllegalArgumentException before the missing-property check is ever reached.
     */
    override fun parse(reader: JsonReader): Any {
        // Fields
        var filename: String? = null
        var contents: ByteArray? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "filename" -> {
                    filename = reader.nextString()
                        ?: throw NullPointerException("Null filename")
                }
                "contents" -> {
                    contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        ?: throw NullPointerException("Null contents")
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // Missing properties
        var missingProps = ""
        // If both fields are absent, the error reads "Missing required properties: filename
        // contents"; if only one is absent, only that one is named.
        if (filename == null) {
            missingProps += " filename"
        }
        if (contents == null) {
            missingProps += " contents"
        }
        if (missingProps.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missingProps")
        }

        // The non-null checks above make both requireNotNull calls pass; they only narrow the
        // types for the constructor.
        return com.google.firebase.crashlytics.internal.model.g_2(
            requireNotNull(filename),
            requireNotNull(contents)
        )
    }

    override fun createExtractors(): Array<Extractor> {
        return Ac4Extractor.a()
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // A type of 0 selects ac_2. Every other value selects x_2.
        when (type) {
            0 -> {
                return ac_2.b(bundle)
            }
            else -> {
                return com.applovin.exoplayer2.x_2.c(bundle)
            }
        }
    }

    /**
     * A failed task only logs and leaves AdConfig untouched. On success, the Boolean result
     * decides whether AdConfig is refreshed, and the outcome is logged either way.
     */
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated: Boolean = task.result

            if (updated) {
                // AdConfig.update runs first, and the two string fields are then overwritten from
                // remote config in this order.
                AdConfig.update()
                AdConfig.whatsWebJs = MyApplication.remoteConfig().getString("whatsweb_js")
                AdConfig.whatswebAllJs = MyApplication.remoteConfig().getString("whatsweb_all_js")

            }

            AppLogger.log("initFrebaseConfig Config succeeded params updated: $updated")
        } else {
            AppLogger.log("initFrebaseConfig Fetch failed")
        }
    }
    override fun createExtractors(uri: Uri, responseHeaders: Map<*, *>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders)
    }


    override fun fromBundle(bundle: Bundle): Bundleable {

            // A type of 5 restores a TrackGroupArray. Every other value restores a
            // SelectionOverride.
            when (type) {
                5 -> {
                    return TrackGroupArray.a(bundle)
                }
                else -> {
                    return DefaultTrackSelector.SelectionOverride.a(bundle)
                }
            }
        }
}
