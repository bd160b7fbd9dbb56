// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): ListenerSet.Event.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    private ListenerSet() {}

    public interface Event<T> {
        void invoke(T listener);
    }
}
