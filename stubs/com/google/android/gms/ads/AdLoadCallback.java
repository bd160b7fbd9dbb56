// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdLoadCallback, the load result of a
// full-screen ad.
package com.google.android.gms.ads;

/** Told whether a full-screen ad loaded; both methods do nothing unless overridden. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
