// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.core.api.AdError, a load or play error.
package com.anythink.core.api;

/** An ad error; the stand-in's loads never fail, so only its text is kept. */
public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }
}
