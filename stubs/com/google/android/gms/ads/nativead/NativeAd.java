// Stand-in for Google Mobile Ads: com.google.android.gms.ads.nativead.NativeAd, one loaded native
// ad. The placeholder has a headline, a body, a call to action and an icon (a green square), media
// without video, and no advertiser or AdChoices. Made by the stand-in AdLoader; impressions and
// clicks recorded by NativeAdView go to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

/** One loaded placeholder native ad. */
public class NativeAd {
    private final Context context;
    private final AdListener adListener;
    private final ResponseInfo responseInfo = new ResponseInfo("placeholder-native");
    private final VideoController videoController = new VideoController();
    private final MediaContent mediaContent = () -> videoController;
    private boolean impressed;
    private boolean destroyed;

    /** Made by the stand-in AdLoader; [adListener] gets the ad's impression and clicks. */
    public NativeAd(Context context, AdListener adListener) {
        this.context = context;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "Placeholder ad text";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(0xFF43A047);
                drawable.setSize(size, size);
                return drawable;
            }
        };
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** The placeholder shows no AdChoices. */
    public AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    /** The placeholder names no advertiser. */
    public String getAdvertiser() {
        return null;
    }

    public Bundle getExtras() {
        return new Bundle();
    }

    public void destroy() {
        destroyed = true;
    }

    /** Reports the first impression of a shown ad to the AdListener. */
    void recordImpression() {
        if (destroyed || impressed || adListener == null) return;
        impressed = true;
        adListener.onAdImpression();
    }

    /** Reports a click, and the return from the ad's landing, to the AdListener. */
    void recordClick() {
        if (destroyed || adListener == null) return;
        adListener.onAdClicked();
        adListener.onAdClosed();
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /** The AdChoices asset of a native ad. */
    public abstract static class AdChoicesInfo {
    }

    /** Told when AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
