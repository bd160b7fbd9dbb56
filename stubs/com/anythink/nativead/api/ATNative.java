// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.ATNative, a native ad
// placement. No network: makeAdRequest() makes a plain placeholder NativeAd ready and reports it
// loaded later on the main looper; getNativeAd() hands the ready ad out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.ArrayList;
import java.util.List;

/** A native ad placement holding at most one ready placeholder ad. */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd readyAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            readyAd = new NativeAd(context, new ATAdInfo(placementId, "Native"));
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAd != null, readyAd == null ? null : readyAd.getAdInfo());
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (readyAd != null) caches.add(readyAd.getAdInfo());
        return caches;
    }

    /** Takes the ready ad out of the placement; null when none is ready. */
    public NativeAd getNativeAd() {
        NativeAd ad = readyAd;
        readyAd = null;
        return ad;
    }
}
