// Stand-in for Google Mobile Ads: com.google.android.gms.ads.MediaContent, the main media of a
// native ad.
package com.google.android.gms.ads;

/** The media of a native ad; the placeholder ad has no video. */
public interface MediaContent {
    VideoController getVideoController();
}
