// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): TsExtractor and its factory body a().
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

public final class TsExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new TsExtractor()};
    }
}
