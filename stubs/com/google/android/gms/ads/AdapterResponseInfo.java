// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdapterResponseInfo, the mediation
// adapter that served an ad (only logged by the app; the placeholder has none).
package com.google.android.gms.ads;

/** The mediation adapter that served an ad. */
public final class AdapterResponseInfo {
    private AdapterResponseInfo() {
    }
}
