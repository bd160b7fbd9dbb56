// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): WavExtractor and its factory body a().
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;

public final class WavExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new WavExtractor()};
    }
}
