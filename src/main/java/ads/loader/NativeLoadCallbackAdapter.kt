/*
 * Relays load outcomes to a NativeAdLoader: non-null ads go to onLoadSuccess, failures to
 * onLoadFailed; clicks and closes are no-ops.
 */
package ads.loader

import ads.callback.AdCallback
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

class NativeLoadCallbackAdapter(private val nativeAdLoader: NativeAdLoader) : AdCallback {
    override fun onAdLoaded(ad: AdObject<*>?) {
        if (ad != null) {
            nativeAdLoader.onLoadSuccess(ad)
        }
    }

    override fun onAdFailed(e: LoadAdError?) {
        nativeAdLoader.onLoadFailed(e)
    }

    override fun onAdClick() {}

    override fun onAdClose() {}
}
