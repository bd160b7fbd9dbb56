// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.core.api.ATAdStatusInfo, whether a
// placement holds a ready ad and which one.
package com.anythink.core.api;

/** Readiness of one placement and its top ready ad. */
public class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return ready;
    }

    /** The ready ad, or null when none is ready. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
