// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): Player.Listener.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
        default void onSeekProcessed() {}
    }
}
