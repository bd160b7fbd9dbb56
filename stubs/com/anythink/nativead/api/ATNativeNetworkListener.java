// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.ATNativeNetworkListener,
// the load result of an ATNative request.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/** Told whether a native ad request loaded. */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
