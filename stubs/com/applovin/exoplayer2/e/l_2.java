// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// ExtractorsFactory (e.l_2); createExtractors_2 and a(uri, headers) are the names the merged class
// overrides.
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors_2();

    default h_2[] a(Uri uri, Map<?, ?> responseHeaders) {
        return b0_2.a(this, uri, responseHeaders);
    }
}
