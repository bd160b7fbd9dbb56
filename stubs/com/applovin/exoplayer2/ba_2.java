// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// a Bundleable model class (ba_2) and the body of its nested creator a_2, which gives a plain
// object whatever the bundle holds.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ba_2 implements g_2 {
    public static final class a_2 implements g_2 {
        public static ba_2.a_2 b(Bundle bundle) {
            return new ba_2.a_2();
        }
    }
}
