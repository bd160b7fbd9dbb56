// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): DefaultMediaSourceFactory's
// subtitle extractor body. The stand-in has no subtitle extractor, so it returns none.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;

public final class DefaultMediaSourceFactory {
    private DefaultMediaSourceFactory() {}

    public static Extractor[] a(Format format) {
        return new Extractor[0];
    }
}
