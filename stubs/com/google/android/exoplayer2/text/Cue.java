// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): Cue and the body of its
// CREATOR, which gives a plain Cue whatever the bundle holds.
package com.google.android.exoplayer2.text;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class Cue implements Bundleable {
    public static Cue a(Bundle bundle) {
        return new Cue();
    }
}
