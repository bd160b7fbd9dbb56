// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): ChunkExtractor and its
// Factory. The caption formats are typed List<?> because the merged class overrides them that way.
package com.google.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import java.util.List;

public interface ChunkExtractor {
    interface Factory {
        ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format,
                boolean enableEventMessageTrack, List<?> closedCaptionFormats,
                TrackOutput playerEmsgTrackOutput, PlayerId playerId);
    }
}
