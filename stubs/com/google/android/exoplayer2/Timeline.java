// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): Timeline and Timeline.Period
// with the bodies of their CREATORs, which give plain objects whatever the bundle holds.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class Timeline implements Bundleable {
    public static Timeline a(Bundle bundle) {
        return new Timeline();
    }

    public static final class Period implements Bundleable {
        public static Period a(Bundle bundle) {
            return new Period();
        }
    }
}
