// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): TrackGroup and the body of its
// CREATOR, which gives a plain TrackGroup whatever the bundle holds.
package com.google.android.exoplayer2.source;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class TrackGroup implements Bundleable {
    public static TrackGroup a(Bundle bundle) {
        return new TrackGroup();
    }
}
