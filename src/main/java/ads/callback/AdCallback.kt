/*
 * Listener contract through which ad objects report load results, clicks and closes.
 */
package ads.callback

import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

interface AdCallback {
    fun onAdLoaded(ad: AdObject<*>?)
    fun onAdFailed(e: LoadAdError?)
    fun onAdClick()
    fun onAdClose()
}
