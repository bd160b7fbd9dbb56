// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): Bundleable and its Creator.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
