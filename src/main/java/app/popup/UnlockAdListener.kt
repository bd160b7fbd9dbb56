/*
 * Ad callback for the unlock dialog that ignores load, failure and click events. When the ad
 * closes, it runs onConfirm and then dismisses the dialog.
 */
package app.popup

import ads.callback.AdCallback
import com.fenrolia.chat.ios.ad.bean.AdObject
import com.google.android.gms.ads.LoadAdError

class UnlockAdListener(private val dialog: UnlockDialog) : AdCallback{

    override fun onAdLoaded(adObject: AdObject<*>?) {}

    override fun onAdFailed(error: LoadAdError?) {}

    override fun onAdClick() {}

    override fun onAdClose() {
        dialog.onConfirm?.invoke()
        dialog.dismiss()
    }
}
