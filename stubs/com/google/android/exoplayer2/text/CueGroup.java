// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): CueGroup and the body of its
// CREATOR, which gives a plain CueGroup whatever the bundle holds.
package com.google.android.exoplayer2.text;

import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;

public final class CueGroup implements Bundleable {
    public static CueGroup a(Bundle bundle) {
        return new CueGroup();
    }
}
