// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the player listener, with the
// two calls the app makes on it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume();
}
