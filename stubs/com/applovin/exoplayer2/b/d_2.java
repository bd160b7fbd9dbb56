// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the audio attributes class (b.d_2) and the body of its CREATOR,
// which gives a plain object whatever the bundle holds.
package com.applovin.exoplayer2.b;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class d_2 implements g_2 {
    public static d_2 b(Bundle bundle) {
        return new d_2();
    }
}
