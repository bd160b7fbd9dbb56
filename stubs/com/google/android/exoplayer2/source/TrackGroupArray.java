// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): TrackGroupArray and the body of its
// CREATOR, which gives a plain TrackGroupArray whatever the bundle holds.
package com.google.android.exoplayer2.source;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class TrackGroupArray implements Bundleable {
    public static TrackGroupArray a(Bundle bundle) {
        return new TrackGroupArray();
    }
}
