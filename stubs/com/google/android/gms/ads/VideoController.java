// Stand-in for Google Mobile Ads: com.google.android.gms.ads.VideoController, the video of a
// native ad's media. The placeholder ad has no video.
package com.google.android.gms.ads;

/** Controls a native ad's video; the placeholder has none. */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    /** Without video there are no video events, so the callbacks are not kept. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Video events; every method does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
