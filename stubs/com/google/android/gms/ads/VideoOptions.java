// Stand-in for Google Mobile Ads: com.google.android.gms.ads.VideoOptions, video settings of a
// native ad request.
package com.google.android.gms.ads;

/** Video settings of a native ad request; empty in the stand-in. */
public final class VideoOptions {
    private VideoOptions() {
    }

    /** Builds VideoOptions. */
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
