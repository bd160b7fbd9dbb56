// Stand-in for Google Mobile Ads: com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback,
// the load result of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Told whether an interstitial ad loaded. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
