// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): DefaultTrackSelector's
// Parameters and SelectionOverride with the bodies of their CREATORs, which give plain objects
// whatever the bundle holds.
package com.google.android.exoplayer2.trackselection;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class DefaultTrackSelector {
    private DefaultTrackSelector() {}

    public static final class Parameters implements Bundleable {
        public static Parameters a(Bundle bundle) {
            return new Parameters();
        }
    }

    public static final class SelectionOverride implements Bundleable {
        public static SelectionOverride a(Bundle bundle) {
            return new SelectionOverride();
        }
    }
}
