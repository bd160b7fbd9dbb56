/*
 * Serves several factory and listener roles from one class. type picks the branch in the two
 * Bundle factories, and the other members ignore it. The class also parses a JSON object of native
 * library details, builds media extractors, and copies a remote-config string into AdConfig when a
 * fetch completes.
 */
package com.applovin.exoplayer2.b

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.applovin.exoplayer2.ba_2
import com.fenrolia.chat.ios.MyApplication
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.config.AdConfig
import crashreport.CrashlyticsSupport

class z_2(val type: Int) :
    com.applovin.exoplayer2.g_2.a_2, OnCompleteListener<Boolean>, Bundleable.Creator<Bundleable>, ExtractorsFactory,
    ChunkExtractor.Factory, CrashlyticsSupport.CrashlyticsFactory {
    /**
     * Reads one JSON object, keeping arch, libraryName and buildId and skipping any other key. If
     * a key repeats, its last value is kept.
     */
    override fun parse(reader: JsonReader): Any {
        var _arch: String? = null
        var _libraryName: String? = null
        var _buildId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> _libraryName =
                    reader.nextString() ?: throw NullPointerException("Null libraryName")
                "arch" -> _arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "buildId" -> _buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Missing names are appended in the fixed order arch, libraryName, buildId. With only arch
        // present, the check fails with IllegalStateException and the message "Missing required
        // properties: libraryName buildId".
        var missing: String = ""
        if (_arch == null) {
            missing = missing.plus(" arch")
        }
        if (_libraryName == null) {
            missing = missing.plus(" libraryName")
        }
        if (_buildId == null) {
            missing = missing.plus(" buildId")
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return com.google.firebase.crashlytics.internal.model.d_2(_arch, _libraryName, _buildId)
    }

    override fun fromBundle_2(bundle: Bundle): com.applovin.exoplayer2.g_2 {

        // Types 0 to 2 pick specific parsers, and every other value, including 5 and 6, falls to
        // p_2.b.
        return when (type) {
            0 -> d_2.b(bundle)
            1 -> ba_2.a_2.b(bundle)
            2 -> com.applovin.exoplayer2.j.c_2.c_3.d(bundle)
            else -> com.applovin.exoplayer2.p_2.b(bundle)
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        // Ignores whether the fetch succeeded or changed anything, and rereads whatsweb_js every
        // time.
        AdConfig.whatsWebJs = MyApplication.remoteConfig().getString("whatsweb_js")
    }

    override fun createExtractors(): Array<Extractor?> {
        return TsExtractor.a()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Uses numbering separate from fromBundle_2: 5 and 6 pick their parsers, and any other
        // type, 0 included, yields a Cue.
        return when (type) {
            5 -> ExoPlaybackException.b(bundle)
            6 -> Timeline.a(bundle)
            else -> Cue.a(bundle)
        }
    }

    override fun createProgressiveMediaExtractor(
        primaryTrackType: Int,
        format: Format,
        enabled: Boolean,
        list: List<*>,
        output: TrackOutput,
        id: PlayerId,
    ): ChunkExtractor {
        return MediaParserChunkExtractor.a(primaryTrackType, format, enabled, list, output, id)
    }

    /**
     * Ignores type; every instance passes itself along with the uri and headers.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: Map<*, *>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders)
    }
}
