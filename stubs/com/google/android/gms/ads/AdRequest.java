// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdRequest, the (empty) request of a load.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing in the stand-in. */
public class AdRequest {
    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
