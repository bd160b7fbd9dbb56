// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.core.api.ATAdInfo, the facts of one
// loaded placeholder ad. No network; the eCPM comes from placeholderEcpm, which a test may set.
package com.anythink.core.api;

/** Facts about one loaded ad: network, placement, format and eCPM. */
public class ATAdInfo {
    /** eCPM given to every placeholder ad when it loads; a test may set it before the load. */
    public static double placeholderEcpm = 1.0;

    private final String topOnPlacementId;
    private final String topOnAdFormat;
    private final double ecpm;

    public ATAdInfo(String topOnPlacementId, String topOnAdFormat) {
        this.topOnPlacementId = topOnPlacementId;
        this.topOnAdFormat = topOnAdFormat;
        this.ecpm = placeholderEcpm;
    }

    /** 0: the placeholder network. */
    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return "placeholder";
    }

    public double getEcpm() {
        return ecpm;
    }

    /** The placeholder ad has no country. */
    public String getCountry() {
        return null;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + topOnPlacementId + ", format=" + topOnAdFormat + ", ecpm=" + ecpm + "}";
    }
}
