// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the AnalyticsCollector (a.a_2) bodies of two listener events. The stand-in has no player, so
// there is no event to pass on.
package com.applovin.exoplayer2.a;

public final class a_2 {
    private a_2() {}

    public static void c0(b_2.a_2 eventTime, b_2 listener) {}

    public static void I(b_2.a_2 eventTime, b_2 listener) {}
}
