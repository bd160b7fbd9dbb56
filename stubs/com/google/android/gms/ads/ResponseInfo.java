// Stand-in for Google Mobile Ads: com.google.android.gms.ads.ResponseInfo, facts about the
// response that served an ad (only logged by the app).
package com.google.android.gms.ads;

import android.os.Bundle;

/** Facts about the response that served a placeholder ad. */
public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    public Bundle getResponseExtras() {
        return new Bundle();
    }

    /** The placeholder is served by no mediation adapter. */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
