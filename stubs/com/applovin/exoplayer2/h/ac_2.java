// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// a Bundleable source class (h.ac_2) and the body of its CREATOR,
// which gives a plain object whatever the bundle holds.
package com.applovin.exoplayer2.h;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class ac_2 implements g_2 {
    public static ac_2 b(Bundle bundle) {
        return new ac_2();
    }
}
