// Stand-in for Google Mobile Ads: com.google.android.gms.ads.initialization.OnInitializationCompleteListener,
// told when MobileAds.initialize completes.
package com.google.android.gms.ads.initialization;

/** Told when the ads SDK has initialized. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
