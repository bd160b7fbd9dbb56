// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): ProgressiveMediaSource.Factory's
// extractor body, which wraps the extractors factory.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {}

    public static final class Factory {
        private Factory() {}

        public static ProgressiveMediaExtractor a(ExtractorsFactory extractorsFactory,
                PlayerId playerId) {
            return new BundledExtractorsAdapter(extractorsFactory);
        }
    }

    /**
     * ExoPlayer's adapter sniffs input with the factory's extractors; this one only keeps the
     * factory.
     */
    private static final class BundledExtractorsAdapter implements ProgressiveMediaExtractor {
        private final ExtractorsFactory extractorsFactory;

        BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
        }
    }
}
