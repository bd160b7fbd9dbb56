// Stand-in for Google Mobile Ads: com.google.android.gms.ads.rewarded.RewardedAdLoadCallback, the
// load result of RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Told whether a rewarded ad loaded. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
