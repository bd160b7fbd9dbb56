// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// ListenerSet (l.p_2) and its Event (a_2).
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {}

    public interface a_2 {
        void invoke(Object listener);
    }
}
