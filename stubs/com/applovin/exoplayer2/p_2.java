// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// a Bundleable model class (p_2) and the body of its CREATOR,
// which gives a plain object whatever the bundle holds.
package com.applovin.exoplayer2;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class p_2 implements g_2 {
    public static p_2 b(Bundle bundle) {
        return new p_2();
    }
}
