// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): DebugViewProvider.
package com.google.android.exoplayer2.util;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);
}
