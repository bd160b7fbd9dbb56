// Stand-in for Google Mobile Ads: com.google.android.gms.ads.FullScreenContentCallback, the
// events of a shown interstitial or rewarded ad.
package com.google.android.gms.ads;

/** Events of a full-screen ad; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
