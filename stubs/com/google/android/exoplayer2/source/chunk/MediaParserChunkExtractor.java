// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): MediaParserChunkExtractor and
// the body of its FACTORY.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import java.util.List;

public final class MediaParserChunkExtractor implements ChunkExtractor {
    /**
     * Ignores every argument, whereas ExoPlayer's builds a MediaParser extractor from them.
     */
    public static ChunkExtractor a(int primaryTrackType, Format format,
            boolean enableEventMessageTrack, List<?> closedCaptionFormats,
            TrackOutput playerEmsgTrackOutput, PlayerId playerId) {
        return new MediaParserChunkExtractor();
    }
}
