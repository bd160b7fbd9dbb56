// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the Extractor interface (e.h_2), used as a type only.
package com.applovin.exoplayer2.e;

public interface h_2 {}
