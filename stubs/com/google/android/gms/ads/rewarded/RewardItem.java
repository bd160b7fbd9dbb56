// Stand-in for Google Mobile Ads: com.google.android.gms.ads.rewarded.RewardItem, the reward a
// rewarded ad grants (the app reads nothing from it).
package com.google.android.gms.ads.rewarded;

/** The reward granted by a rewarded ad. */
public interface RewardItem {
}
