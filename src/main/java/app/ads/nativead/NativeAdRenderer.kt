/*
 * Takes the next cached NATIVE ad and shows it in a placement container, replacing the ad this
 * renderer showed before. The ad leaves the cache and a reload is requested before adItem is
 * checked, so an entry without a NativeAd is used up without rendering. nativeAd persists between
 * calls until the next render destroys it, and NativeAdCallback reads clickCallback at click time.
 */
package app.ads.nativead

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ads.AdManager
import ab.ActionCallback
import app.config.NativeAdConfig
import app.analytics.AppLogger
import com.fenrolia.chat.ios.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Renders a cached NATIVE ad into a placement view.
 *
 * Takes one cached NATIVE ad from [AdManager], asks [AdManager] to preload the NATIVE placement
 * again, keeps the shown ad in [nativeAd], and inflates the layout chosen by [type] into the
 * supplied [FrameLayout], wiring the headline/body/CTA/icon/media views.
 */
class NativeAdRenderer(
    val type: Int,
) {
    /**
     * Stays null until the first ad renders; kept so the next render can destroy it.
     */
    var nativeAd: NativeAd? = null
    /**
     * Can be set before or after showInLayout, since NativeAdCallback reads it when the click
     * happens; null means clicks are only logged.
     */
    var clickCallback: ActionCallback<Unit>? = null

    fun showInLayout(
        activity: Activity,
        nativeLayout: FrameLayout,
    ) {
        // The ad is taken out of the cache before use, and a new NATIVE load is requested at once
        // for later calls; no reload happens when getPlaceBean returns null.
        val adObject = AdManager.getCachedAd("NATIVE")
        if (adObject != null) {
            AdManager.removeCachedAd(adObject)
            AdManager.getPlaceBean("NATIVE")?.also { bean ->
                AdManager.preloadAd(bean)
            }
            // If adItem is null the cached entry is already spent, yet nothing renders and the
            // container keeps its previous view.
            val mNativeAd = adObject.adItem as NativeAd?
            if (mNativeAd != null) {
                // The previous ad view is cleared and its ad destroyed first so the container holds
                // only one rendered ad.
                nativeLayout.removeAllViews()
                nativeAd?.destroy()
                nativeAd = mNativeAd
                AppLogger.log("AdmobNativeAdView type $type checkShowNativeAd " + NativeAdConfig.checkShowNativeAd())
                // Type 2 gives ad_native_banner; type 1 gives ad_native when NativeAdConfig allows
                // it for this activity's simple class name, else ad_native_full; any other type
                // gives ad_native.
                val adView: View =
                    when (type) {
                        2 -> {
                            View.inflate(
                                nativeLayout.context,
                                R.layout.ad_native_banner,
                                null,
                            )
                        }

                        1 -> {
                            if (NativeAdConfig.canShowNativeNormal("SHOW_NATIVE_NORMAL_AD", activity.javaClass.simpleName)) {
                                View.inflate(
                                    nativeLayout.context,
                                    R.layout.ad_native,
                                    null,
                                )
                            } else {
                                View.inflate(
                                    nativeLayout.context,
                                    R.layout.ad_native_full,
                                    null,
                                )
                            }
                        }

                        else -> {
                            View.inflate(
                                nativeLayout.context,
                                R.layout.ad_native,
                                null,
                            )
                        }
                    }
                nativeLayout.addView(adView)
                // Every layout above must contain native_ad_view and the child IDs looked up here,
                // or the property access on a missing view throws.
                val adViewAdmob = adView.findViewById<NativeAdView>(R.id.native_ad_view)
                val adMedia = adViewAdmob.findViewById<MediaView>(R.id.ad_media)
                adViewAdmob.mediaView = adMedia
                adViewAdmob.headlineView = adViewAdmob.findViewById(R.id.ad_headline)
                adViewAdmob.bodyView = adViewAdmob.findViewById(R.id.ad_desc)
                adViewAdmob.callToActionView = adViewAdmob.findViewById(R.id.ad_call_to_action)
                adViewAdmob.iconView =
                    adViewAdmob.findViewById<ImageView>(R.id.ad_app_icon).apply {
                        clipToOutline = true
                    }
                (adViewAdmob.headlineView as TextView).text = mNativeAd.headline
                adMedia.mediaContent = mNativeAd.mediaContent
                // A missing body or call to action becomes INVISIBLE and keeps its space so the
                // layout holds its shape, while a missing icon is GONE and gives its space up.
                if (mNativeAd.body == null) {
                    adViewAdmob.bodyView.visibility = View.INVISIBLE
                } else {
                    adViewAdmob.bodyView.visibility = View.VISIBLE
                    (adViewAdmob.bodyView as TextView).text = mNativeAd.body
                }
                if (mNativeAd.callToAction == null) {
                    adViewAdmob.callToActionView.visibility = View.INVISIBLE
                } else {
                    adViewAdmob.callToActionView.visibility = View.VISIBLE
                    (adViewAdmob.callToActionView as Button).text = mNativeAd.callToAction
                }

                if (mNativeAd.icon == null) {
                    adViewAdmob.iconView.visibility = View.GONE
                } else {
                    (adViewAdmob.iconView as ImageView).setImageDrawable(
                        mNativeAd.icon!!.drawable,
                    )
                    adViewAdmob.iconView.visibility = View.VISIBLE
                }
                // Binding comes after every asset view is registered and filled in.
                adViewAdmob.setNativeAd(mNativeAd)
                // mediaContent is asserted non-null here; video lifecycle callbacks are only
                // attached when it holds video.
                mNativeAd.mediaContent!!.apply {
                    if (videoController.hasVideoContent()) {
                        videoController.setVideoLifecycleCallbacks(
                            NativeVideoEndCallback(),
                        )
                    }
                }
                // Set last, so clicks on this ad reach clickCallback through this renderer.
                adObject.adCallback = NativeAdCallback(this)
            }
        } else {
            // With no cached ad, no reload is requested and the container is left unchanged.
            AppLogger.log("adObject null")
        }
    }
}
