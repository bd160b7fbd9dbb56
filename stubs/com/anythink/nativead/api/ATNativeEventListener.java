// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.ATNativeEventListener, the
// impression, click and video events of a shown NativeAd.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Events of a native ad on screen. */
public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
