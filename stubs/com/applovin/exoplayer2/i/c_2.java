// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the subtitle decoder (i.c_2) and the body of its buffer-release callback. The stand-in decoder
// holds no buffers, so there is nothing to give back.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {}
}
