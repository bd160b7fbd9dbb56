// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): CacheWriter.ProgressListener.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheWriter {
    /**
     * ExoPlayer's CacheWriter has a public constructor; this one cannot be built.
     */
    private CacheWriter() {}

    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
}
