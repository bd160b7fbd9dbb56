// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): ExtractorsFactory. The
// response headers are typed Map<?, ?> because the merged classes override them that way.
package com.google.android.exoplayer2.extractor;

import android.net.Uri;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(Uri uri, Map<?, ?> responseHeaders) {
        return b_2.a(this, uri, responseHeaders);
    }
}
