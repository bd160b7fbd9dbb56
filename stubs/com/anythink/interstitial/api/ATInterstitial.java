// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.interstitial.api.ATInterstitial. No
// network: load() makes a plain placeholder ad ready and reports it loaded; show() reports the
// ad shown and then closed. Callbacks arrive later on the main looper, as the SDK's do.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.ArrayList;
import java.util.List;

/** A full-screen interstitial placement holding at most one ready placeholder ad. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo readyAd;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Records that the user reached an ad scenario; the stand-in keeps nothing. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            readyAd = new ATAdInfo(placementId, "Interstitial");
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAd != null, readyAd);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (readyAd != null) caches.add(readyAd);
        return caches;
    }

    /** Shows the ready ad once: it is reported shown, then closed. Without a ready ad nothing happens. */
    public void show(Activity activity) {
        final ATAdInfo info = readyAd;
        if (info == null) return;
        readyAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
