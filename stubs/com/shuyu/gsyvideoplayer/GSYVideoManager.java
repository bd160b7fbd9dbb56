// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the player manager. The
// stand-in plays nothing, so no player listener is ever active and listener() gives null, as the
// real one does before playback; releaseAllVideos() drops whatever was active.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private GSYMediaPlayerListener listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public static void releaseAllVideos() {
        instance().listener = null;
    }
}
