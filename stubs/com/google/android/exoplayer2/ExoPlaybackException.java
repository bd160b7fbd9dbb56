// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): ExoPlaybackException and the
// body of its CREATOR, which gives a plain exception whatever the bundle holds.
package com.google.android.exoplayer2;

import android.os.Bundle;

public final class ExoPlaybackException extends Exception implements Bundleable {
    public static ExoPlaybackException b(Bundle bundle) {
        return new ExoPlaybackException();
    }
}
