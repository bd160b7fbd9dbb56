// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the static body of ExtractorsFactory.createExtractors(uri, headers) (e.b0_2), which ignores the
// uri and headers.
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.Map;

public final class b0_2 {
    private b0_2() {}

    public static h_2[] a(l_2 factory, Uri uri, Map<?, ?> responseHeaders) {
        return factory.createExtractors_2();
    }
}
