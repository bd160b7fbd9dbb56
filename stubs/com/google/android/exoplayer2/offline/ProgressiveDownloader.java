// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): ProgressiveDownloader's
// progress callback body. The stand-in downloads nothing, so there is no listener to tell.
package com.google.android.exoplayer2.offline;

public final class ProgressiveDownloader {
    public static void a(ProgressiveDownloader downloader, long contentLength, long bytesCached,
            long newBytesCached) {}
}
