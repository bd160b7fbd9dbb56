// Stand-in for Google Mobile Ads: com.google.android.gms.ads.ResponseInfo, facts about the
// response that served an ad. Its extras carry the ad's value ("value_micros") from
// placeholderValueMicros, which a run or test may set before the load (below 0: no value, as a
// real response tells none before the impression).
package com.google.android.gms.ads;

import android.os.Bundle;

/** Facts about the response that served a placeholder ad. */
public final class ResponseInfo {
    /** Value of one impression, in micros of a US dollar, given to each response made from now on; below 0, none. */
    public static long placeholderValueMicros = 500;

    private final String responseId;
    private final long valueMicros = placeholderValueMicros;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    public Bundle getResponseExtras() {
        Bundle extras = new Bundle();
        if (valueMicros >= 0) extras.putLong("value_micros", valueMicros);
        return extras;
    }

    /** The placeholder is served by no mediation adapter. */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
