// Stand-in for Google Mobile Ads: com.google.android.gms.ads.nativead.MediaView, the view that
// shows a native ad's media (declared in layouts). The placeholder media draws nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Shows a native ad's media. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    /** Not in the SDK, which has only the setter: NativeAdRenderer writes mediaContent as a property, which needs a getter. */
    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
