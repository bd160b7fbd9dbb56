// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// the MP3 extractor's (e.f.d_2) required-ID3-frame predicate: it keeps COMM and MLLT frames
// (COM and MLL in ID3 version 2).
package com.applovin.exoplayer2.e.f;

public final class d_2 {
    private d_2() {}

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
