// Stand-in for the AnyThink (TopOn) ads SDK: com.anythink.nativead.api.ATNativeDislikeListener,
// told when the user taps a native ad's close view.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Told when the close view registered in ATNativePrepareInfo is tapped. */
public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
