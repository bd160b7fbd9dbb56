// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the body of
// DebugViewProvider.NONE, which gives no debug surface.
package com.google.android.exoplayer2.util;

import android.view.SurfaceView;

public final class a_2 {
    private a_2() {}

    public static SurfaceView a(int width, int height) {
        return null;
    }
}
