// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the static body of
// ExtractorsFactory.createExtractors(uri, headers), which ignores the uri and headers.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.Map;

public final class b_2 {
    private b_2() {}

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<?, ?> responseHeaders) {
        return factory.createExtractors();
    }
}
