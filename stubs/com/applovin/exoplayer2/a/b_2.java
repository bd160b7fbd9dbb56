// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// AnalyticsListener (a.b_2) and its EventTime (a_2), used as types only.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {}
}
