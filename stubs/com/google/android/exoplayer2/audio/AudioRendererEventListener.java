// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): AudioRendererEventListener's
// EventDispatcher "decoder released" body. The stand-in dispatcher has no listener to tell.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
    final class EventDispatcher {
        public static void g(EventDispatcher dispatcher, String decoderName) {}
    }
}
