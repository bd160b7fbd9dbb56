/*
 * Same relay as CacheAdCallbackForwarder, used by the loader's rewarded loads; clicks and closes
 * do nothing.
 */
package ads.loader

import ads.callback.AdCallback
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

class CacheAdLoadCallback(private val cacheAdLoader: CacheAdLoader) : AdCallback {
    override fun onAdLoaded(ad: AdObject<*>?) {
        // Null ads are ignored; only failures reach onLoadFailed.
        if (ad != null) {
            cacheAdLoader.onLoadSuccess(ad)
        }
    }

    override fun onAdFailed(e: LoadAdError?) {
        cacheAdLoader.onLoadFailed(e)
    }

    override fun onAdClick() {}

    override fun onAdClose() {}
}
