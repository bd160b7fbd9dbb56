// Stand-in for Google Mobile Ads: com.google.android.gms.ads.LoadAdError, the error of a failed
// load. The stand-in's loads never fail; the type is here for the app's callbacks.
package com.google.android.gms.ads;

/** The error of a failed ad load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
