// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the Id3 decoder (g.e.g_2) and its FramePredicate (a_2).
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {}

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
