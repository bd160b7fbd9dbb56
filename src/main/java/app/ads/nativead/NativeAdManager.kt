/*
 * Shows a native ad in a given FrameLayout, choosing between a cached AdMob ad drawn by
 * NativeAdRenderer and a TopOn ad inflated and bound here. showNativeAd compares the two eCPMs and
 * either hands the layout to adHolder or calls renderAdView. renderAdView fills the asset views
 * from the ad material and prepares the ad with them. The TopOn NativeAd held here is destroyed
 * before a new one replaces it, or in destroyAd.
 */
package app.ads.nativead

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.ad.bidding.AdmobAdValueUtils
import ab.ActionCallback
import app.analytics.AppLogger
import app.ad.AdManager
import ads.AdManager as AdCache
import app.config.NativeAdConfig

class NativeAdManager {

    /**
     * Picks the layout that renderAdView inflates and is passed to NativeAdRenderer when it is
     * first created. Set it before the first showNativeAd, because the renderer is built only
     * once.
     */
    var layoutStyle = 0
    var nativeAd: NativeAd? = null

    /**
     * Resets adShowing and destroys both the TopOn ad held here and the renderer's ad. The
     * renderer itself stays, so a later showNativeAd reuses it.
     */
    fun destroyAd() {
        adShowing = false
        nativeAd?.destory()
        adHolder?.nativeAd?.destroy()
    }

    var adHolder: NativeAdRenderer? = null
    /**
     * Set true by whichever path starts showing and cleared only by destroyAd. A call that draws
     * nothing leaves it unchanged.
     */
    var adShowing = false
    var clickCallback: (() -> Unit)? = null

    constructor()

    constructor(layoutStyle: Int) {
        this.layoutStyle = layoutStyle
    }

    fun showNativeAd(activity: Activity, layout: FrameLayout) {
        // VIP users get nothing, and the layout keeps its old views, because the return comes
        // before removeAllViews.
        if (AdManager.isVip) return
        if (adHolder == null) {
            adHolder = NativeAdRenderer(layoutStyle)
        }
        // Cleared before the config check, so when native ads are not allowed for this activity
        // the layout ends up empty.
        layout.removeAllViews()
        if (NativeAdConfig.canShowNativeNormal("SHOW_NATIVE_NORMAL_AD", activity.javaClass.simpleName)) {

            // The cached AdMob ad is tagged with the activity's simple class name. Its eCPM is the
            // ad value divided by 1000, so 2500 gives 2.5, and it is null when there is no ad or
            // no value.
            val admobNativeAd = AdCache.getCachedAd("NATIVE")
            admobNativeAd?.source = activity.javaClass.simpleName
            val admobEcpm =
                admobNativeAd?.let { AdmobAdValueUtils.findAdValue(it.adItem) }
                    ?.let { it1 -> it1.value.toDouble() / 1000 }

            // checkValidAdCaches runs before checkAdStatus. toponEcpm is null when nativeNormalAd,
            // its status or the status's ad info is missing.
            AdManager.nativeNormalAd?.checkValidAdCaches()
            val toponEcpm =
                AdManager.nativeNormalAd?.checkAdStatus()?.atTopAdInfo?.ecpm

            // Show whichever network currently pays more; fall back to TopOn when AdMob has no value,
            // and to a cached AdMob ad when TopOn has no ready ad
            if (admobEcpm != null && toponEcpm != null) {
                // Strict comparison: AdMob wins only when higher, as with 2.5 against 2.0. A tie,
                // such as 2.0 and 2.0, goes to renderAdView.
                if (admobEcpm > toponEcpm) {
                    adHolder?.clickCallback = ClickFallbackAction(this)
                    adHolder?.showInLayout(activity, layout)
                    adShowing = true
                } else {
                    renderAdView(activity, layout)
                }
            } else if (admobEcpm != null || toponEcpm == null && admobNativeAd != null) {
                // With only the AdMob ad known, the renderer gets RetryFallbackAction instead of
                // ClickFallbackAction.
                adHolder?.clickCallback = RetryFallbackAction(this)
                adHolder?.showInLayout(activity, layout)
                adShowing = true
            } else {
                // Reached when admobEcpm is null; renderAdView returns without drawing, and without
                // setting adShowing, if the ad is not ready.
                renderAdView(activity, layout)
            }

            AppLogger.log("showNativeAd showNativeAd admobNativeView admobEcpm $admobEcpm  toponEcpm $toponEcpm")

        }
    }

    /**
     * Appends a freshly inflated layout to the given FrameLayout without clearing it. Only
     * showNativeAd clears the layout beforehand.
     */
    fun renderAdView(activity: Activity, layout: FrameLayout) {
        val atNativeAd = AdManager.nativeNormalAd
        if (atNativeAd?.checkAdStatus()?.isReady != true) return
        // adShowing turns true once the status reports ready, before the ad object is read, so it
        // stays true even if nativeAd below is null.
        adShowing = true

        // Style 2 uses the three-item layout, every other style the normal one
        val inflate = when (layoutStyle) {
            1 -> {
                View.inflate(layout.context, 2131558454, null)
            }

            2 -> {
                View.inflate(layout.context, 2131558455, null)
            }

            else -> {
                View.inflate(layout.context, 2131558454, null)
            }
        }
        layout.addView(inflate)
        val nativeAdView =
            inflate.findViewById<com.anythink.nativead.api.ATNativeAdView>(R.id.native_ad_view)
        val adContainer =
            inflate.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.adContainer)
        val nativeAd = atNativeAd?.nativeAd
        // Runs after the ready ad has been read from nativeNormalAd, whether or not that ad is
        // null.
        AdManager.loadNativeNormalAd()
        if (nativeAd != null) {
            // The previously held TopOn ad is destroyed before the new one replaces it, so only
            // one is held at a time.
            this.nativeAd?.destory()
            this.nativeAd = nativeAd
            nativeAd.setNativeEventListener(NativeAdEventListener(activity, this))
            nativeAd.setDislikeCallbackListener(NativeDislikeListener(layout, this))

            // Self-rendered ads get their views filled and a prepare info built here. Express ads
            // render into nativeAdView with no container and are prepared with null info.
            val nativePrepareInfo = if (!nativeAd.isNativeExpress) {
                val prepareInfo = ATNativePrepareInfo()
                val context = layout.context
                val adMaterial = nativeAd.adMaterial

                val titleView = adContainer.findViewById<android.widget.TextView>(R.id.native_ad_title)
                val ctaView = adContainer.findViewById<android.widget.TextView>(R.id.native_ad_install_btn)
                val descriptionView =
                    adContainer.findViewById<android.widget.TextView>(R.id.native_ad_desc)
                val adFromView = adContainer.findViewById<android.widget.TextView>(R.id.native_ad_from)
                val iconViewContainer =
                    adContainer.findViewById<android.widget.FrameLayout>(R.id.native_ad_image)
                val mediaContainer =
                    adContainer.findViewById<android.widget.FrameLayout>(R.id.native_ad_content_image_area)
                val logoView =
                    adContainer.findViewById<com.anythink.nativead.api.ATNativeImageView>(R.id.native_ad_logo)

                // Only assets that end up shown are added: title, description, icon, CTA and
                // media. The source label and the ad-choices logo are never added to this list.
                val clickViews = mutableListOf<android.view.View>()

                // Update title
                adMaterial.title.let {
                    if (!TextUtils.isEmpty(it)) {
                        titleView.text = it
                        prepareInfo.titleView = titleView
                        clickViews.add(titleView)
                        titleView.visibility = android.view.View.VISIBLE
                    } else {
                        titleView.visibility = android.view.View.GONE
                    }
                }

                // Update description
                adMaterial.descriptionText.let {
                    if (!TextUtils.isEmpty(it)) {
                        descriptionView.text = it
                        prepareInfo.descView = descriptionView
                        clickViews.add(descriptionView)
                        descriptionView.visibility = android.view.View.VISIBLE
                    } else {
                        descriptionView.visibility = android.view.View.GONE
                    }
                }

                // Update icon
                val adIconView = adMaterial.adIconView
                val mainImageUrl = adMaterial.iconImageUrl
                iconViewContainer.removeAllViews()
                val imageView = ATNativeImageView(context)
                // An SDK-supplied icon view wins over the icon URL. With neither, the container is
                // INVISIBLE rather than GONE, so it keeps its space. imageView is created either
                // way but attached only on the URL path.
                if (adIconView != null) {
                    iconViewContainer.addView(adIconView)
                    prepareInfo.iconView = adIconView
                    clickViews.add(adIconView)
                    iconViewContainer.visibility = android.view.View.VISIBLE
                } else if (!TextUtils.isEmpty(mainImageUrl)) {
                    iconViewContainer.addView(imageView)
                    imageView.setImage(mainImageUrl)
                    prepareInfo.iconView = imageView
                    clickViews.add(imageView)
                    iconViewContainer.visibility = android.view.View.VISIBLE
                } else {
                    iconViewContainer.visibility = android.view.View.INVISIBLE
                }

                // Update CTA
                adMaterial.callToActionText.let {
                    if (!TextUtils.isEmpty(it)) {
                        ctaView.text = it
                        prepareInfo.ctaView = ctaView
                        clickViews.add(ctaView)
                        ctaView.visibility = android.view.View.VISIBLE
                    } else {
                        ctaView.visibility = android.view.View.GONE
                    }
                }

                // Update MediaView
                val adMediaView = adMaterial.getAdMediaView(mediaContainer)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                mediaContainer.removeAllViews()
                // An Android view can have only one parent, so the media view is detached from any
                // previous parent; otherwise addView throws. Unlike the main image fallback, it
                // goes into clickViews but is not set on prepareInfo.
                if (adMediaView != null) {
                    if (adMediaView.parent != null) {
                        (adMediaView.parent as? ViewGroup)?.removeView(adMediaView)
                    }
                    layoutParams.gravity = Gravity.CENTER
                    adMediaView.layoutParams = layoutParams
                    mediaContainer.addView(adMediaView, layoutParams)
                    clickViews.add(adMediaView)
                    mediaContainer.visibility = android.view.View.VISIBLE
                } else if (!TextUtils.isEmpty(adMaterial.mainImageUrl)) {
                    val mainImageView = com.anythink.nativead.api.ATNativeImageView(context)
                    mainImageView.setImage(adMaterial.mainImageUrl)
                    mainImageView.layoutParams = layoutParams
                    mediaContainer.addView(mainImageView, layoutParams)
                    prepareInfo.mainImageView = mainImageView
                    clickViews.add(mainImageView)
                    mediaContainer.visibility = android.view.View.VISIBLE
                } else {
                    mediaContainer.removeAllViews()
                    mediaContainer.visibility = android.view.View.GONE
                }

                // Update ad from
                adMaterial.adFrom.let {
                    if (!TextUtils.isEmpty(it)) {
                        adFromView.text = it
                        adFromView.visibility = android.view.View.VISIBLE
                    } else {
                        adFromView.visibility = android.view.View.GONE
                    }
                }
                // Set even when the source text is empty and the view is GONE.
                prepareInfo.adFromView = adFromView

                // Set click views
                prepareInfo.clickViewList = clickViews

                // Set ad choices
                val choiceLayout =
                    FrameLayout.LayoutParams(
                        com.blankj.utilcode.util.SizeUtils.dp2px(40f),
                        com.blankj.utilcode.util.SizeUtils.dp2px(10f)
                    )
                // The ad-choices area is requested as 40 by 10 dp, pinned to the top end corner.
                choiceLayout.gravity = Gravity.END or Gravity.TOP
                prepareInfo.choiceViewLayoutParams = choiceLayout
                val adChoiceIconUrl = adMaterial.adChoiceIconUrl
                // Without an ad-choices icon URL, the logo view keeps the visibility the layout
                // gave it and is not passed to prepareInfo.
                if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                    logoView.setImage(adChoiceIconUrl)
                    prepareInfo.adLogoView = logoView
                    logoView.visibility = android.view.View.VISIBLE
                }
                nativeAd.renderAdContainer(nativeAdView, adContainer)
                prepareInfo
            } else {
                nativeAd.renderAdContainer(nativeAdView, null)
                null
            }
            // Runs last for both kinds, taking the filled info for self-rendered ads or null for
            // express ones.
            nativeAd.prepare(nativeAdView, nativePrepareInfo)
        }

    }
}
