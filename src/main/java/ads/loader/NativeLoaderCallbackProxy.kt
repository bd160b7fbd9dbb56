/*
 * Same relay as NativeLoadCallbackAdapter, written with let: a null ad is dropped, a failure goes
 * to onLoadFailed, clicks and closes do nothing.
 */
package ads.loader

import ads.callback.AdCallback
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

class NativeLoaderCallbackProxy(private val nativeAdLoader: NativeAdLoader) : AdCallback {
    override fun onAdLoaded(ad: AdObject<*>?) {
        ad?.let {
            nativeAdLoader.onLoadSuccess(it)
        }
    }

    override fun onAdFailed(e: LoadAdError?) {
        nativeAdLoader.onLoadFailed(e)
    }

    override fun onAdClick() {
    }

    override fun onAdClose() {
    }
}
