// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdListener, the events of a native
// ad loaded through AdLoader.
package com.google.android.gms.ads;

/** Events of an ad loaded through AdLoader; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }
}
