// Stand-in for AppLovin's copy of ExoPlayer (com.applovin.exoplayer2, internal to its SDK):
// AudioRendererEventListener (b.g_2) and the bodies of two EventDispatcher (a_2) events. The
// stand-in dispatcher has no listener to tell.
package com.applovin.exoplayer2.b;

public interface g_2 {
    final class a_2 {
        public static void a(a_2 dispatcher, boolean skipSilenceEnabled) {}

        public static void g(a_2 dispatcher, String decoderName) {}
    }
}
