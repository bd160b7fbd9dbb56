/*
 * Shows a full-screen native ad from the ATNative loader held by AdManager, over a random
 * background, and starts a countdown. initData finishes the activity when no ad is ready.
 * Otherwise it asks AdManager to load another native interstitial, destroys any ad it held before
 * and picks one of two layouts from the ad's network firm id. For self-rendered ads it fills the
 * title, description, icon, call-to-action, media, logo, source, shake and choice views, and
 * collects the prepare info and the click list that prepare receives. Express ads render without a
 * custom container. onDestroy cancels the countdown and destroys the ad, and the back key is
 * swallowed.
 */
package com.fenrolia.chat.ios.ad.view

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.activity.ActivityStack
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import app.config.AdConfig
import app.ad.AdManager
import app.ads.nativead.CountdownAnimatorListener
import app.ads.nativead.CountdownUpdateListener
import app.ads.nativead.NativeFullEventListener
import app.ads.nativead.NativeFullDislikeListener
import app.listeners.ClickListener
import app.listeners.MenuClickListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.fenrolia.chat.ios.R
import databinding.NativeFullBinding
import com.xuxu.watools.BaseActivity
import java.util.ArrayList
import java.util.Random

class NativeFullActivity : BaseActivity<NativeFullBinding>() {






     /**
      * The container inside ad_view that receives the inflated layout; it is looked up once and
      * reused.
      */
     var adContainer: FrameLayout? = null
     var closeView: TextView? = null
     var skipView: ImageView? = null
     /**
      * True when AdConfig.matchesNetworkFirm accepts the ad's network firm id. In that case
      * native_ad_layout is inflated, closeView becomes the SDK close view and the choice icon sits
      * top-end. Otherwise native_allow_skip_ad_layout is inflated, skipView is used and the choice
      * icon sits top-start.
      */
     var useSkipLayout = false

     var nativeAd: NativeAd? = null
     var adView: ATNativeAdView? = null
     var animator: ValueAnimator? = null





     override fun setupClickListeners() {
     }

     override fun init() {
        // Read from the launching intent and stays null when the extra is absent.
        sourceTo = intent.getStringExtra("sourceTo")
     }

    /**
     * Seconds until initData multiplies it by 1000 in place.
     */
    var delaySeconds: Int = 6
    var sourceTo: String? = null
     override fun initData() {

          object : ATNativeDislikeListener() {
               override fun onAdCloseButtonClick(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
                    AppLogger.debug("native ad onAdCloseButtonClick")
                    AdAnalyticsReporter.reportAdEvent(
                        "AD_Close_Interstitial",
                        placementName,
                        AdAnalyticsReporter.buildReportAdBean(atAdInfo),
                        sourceTo
                    )
               }
          }

          binding.rlRoot?.let {

               // nextInt(5) yields 0 to 4, and each value maps to one of the five banner
               // drawables.
               val random = Random().nextInt(5)
               when (random) {
                    0 -> {
                         it.setBackgroundResource(R.drawable.banner1)
                    }
                    1 -> {
                         it.setBackgroundResource(R.drawable.banner2)
                    }
                    2 -> {
                         it.setBackgroundResource(R.drawable.banner3)
                    }
                    3 -> {
                         it.setBackgroundResource(R.drawable.banner4)
                    }
                    4 -> {
                         it.setBackgroundResource(R.drawable.banner5)
                    }
               }
          }


          val atNative: ATNative? = AdManager.nativeAd
          val adStatusInfo: ATAdStatusInfo? = atNative?.checkAdStatus()
          // isReady is false when there is no loader, no status, or a status that is not ready.
          var isReady = adStatusInfo != null && adStatusInfo.isReady
          if (!isReady) {
               // finish() does not return from initData, so the countdown code after the if/else
               // still runs.
               finish()
          } else {


               // The null checks keep the first lookup, so ad_view and ad_container are each found
               // only once.
               if (null == adView) {
                    adView = findViewById(R.id.ad_view)
               }
               if (null == adContainer) {
                    adContainer = adView!!.findViewById(R.id.ad_container)
               }

               // The !! holds here: isReady needs a non-null status, and a non-null status needs a
               // non-null atNative.
               val nativeAd = atNative!!.nativeAd

               // Another native interstitial is requested right after the current ad is taken from
               // the loader.
               AdManager.loadNativeInterstitialAd()


               if (null != nativeAd) {
                    // Any previously held ad is destroyed through destory before the field is
                    // replaced, so the activity holds one ad at a time.
                    if (this.nativeAd != null) {
                         this.nativeAd!!.destory()
                    }
                    this.nativeAd = nativeAd
                    val adInfo = nativeAd.adInfo
                    // adInfo can be null, and in that case matchesNetworkFirm receives null.
                    useSkipLayout = AdConfig.matchesNetworkFirm(adInfo?.networkFirmId)

                    // Clearing the container first leaves exactly one inflated layout inside it.
                    adContainer?.removeAllViews()


                    //自己渲染的 View
                    lateinit var innerView : View
                    if (useSkipLayout) {
                       innerView = View.inflate(this, R.layout.native_ad_layout, null)
                    } else {
                       innerView = View.inflate(this, R.layout.native_allow_skip_ad_layout, null)
                    }

                       adContainer?.addView(innerView)
                    this.nativeAd!!.setNativeEventListener(NativeFullEventListener(this))

                    var myATNativePrepareInfo: ATNativePrepareInfo? = null

                    AppLogger.debug("!mNativeAd!!.isNativeExpress() " + !this.nativeAd!!.isNativeExpress)

                    // Self-rendered ads get their views filled and a prepare info built here.
                    // Express ads skip all of this, and prepare then receives null info.
                    if (!this.nativeAd!!.isNativeExpress) {
                       myATNativePrepareInfo = ATNativePrepareInfo()
                       val mTestNativeMaterial = this.nativeAd?.adMaterial!!


                       val mTitleView = innerView.findViewById<TextView>(R.id.native_ad_title)
                       val mDescView = innerView.findViewById<TextView>(R.id.native_ad_desc)
                       val mCtaView = innerView.findViewById<TextView>(R.id.native_ad_cta)
                       val mFromView = innerView.findViewById<TextView>(R.id.native_ad_from)
                       val mIconView = innerView.findViewById<FrameLayout>(R.id.native_ad_icon)
                       val mMainView = innerView.findViewById<FrameLayout>(R.id.native_ad_thumb)
                       val mLogoView = innerView.findViewById<ATNativeImageView>(R.id.dl_logo_iv)
                       closeView = innerView.findViewById(R.id.tv_close)
                       skipView = innerView.findViewById(R.id.img_close)
                       val mRelativeLayout = innerView.findViewById<RelativeLayout>(R.id.native_ad_root)
                       val mShakeLayout = innerView.findViewById<FrameLayout>(R.id.sk_shake_view)


                       // Views added to this list become the ad's clickable areas; the title is
                       // registered as titleView but never added.
                       val clickViewList: MutableList<View> = ArrayList()

                       mRelativeLayout.setOnClickListener(ClickListener(mCtaView, 1))

                       val title = mTestNativeMaterial.title
                       // TextUtils.isEmpty treats null and empty text alike, and either one hides
                       // the view with GONE.
                       if (!TextUtils.isEmpty(title)) {
                          mTitleView.text = title
                          myATNativePrepareInfo.titleView = mTitleView
                          mTitleView.visibility = View.VISIBLE
                       } else {
                          mTitleView.visibility = View.GONE
                       }

                       val descriptionText = mTestNativeMaterial.descriptionText
                       if (!TextUtils.isEmpty(descriptionText)) {
                          mDescView.text = descriptionText
                          myATNativePrepareInfo.descView = mDescView
                          clickViewList.add(mDescView)
                          mDescView.visibility = View.VISIBLE
                       } else {
                          mDescView.visibility = View.GONE
                       }


                       // The icon source is chosen in order: the SDK's own icon view first, then
                       // the URL loaded into a new ATNativeImageView, otherwise the icon frame is
                       // hidden.
                       val adIconView = mTestNativeMaterial.adIconView
                       val iconImageUrl = mTestNativeMaterial.iconImageUrl
                       mIconView.removeAllViews()
                       val atNativeImageView = ATNativeImageView(this)
                       if (adIconView != null) {
                          mIconView.addView(adIconView)
                          myATNativePrepareInfo.iconView = adIconView
                          clickViewList.add(adIconView)
                          mIconView.visibility = View.VISIBLE
                       } else if (!TextUtils.isEmpty(iconImageUrl)) {
                          mIconView.addView(atNativeImageView)
                          atNativeImageView.setImage(iconImageUrl)
                          myATNativePrepareInfo.iconView = atNativeImageView
                          clickViewList.add(atNativeImageView)
                          mIconView.visibility = View.VISIBLE
                       } else {
                          mIconView.visibility = View.GONE
                       }

                       val callToActionText = mTestNativeMaterial.callToActionText
                       if (!TextUtils.isEmpty(callToActionText)) {
                          mCtaView.text = callToActionText
                          myATNativePrepareInfo.ctaView = mCtaView
                          clickViewList.add(mCtaView)
                          mCtaView.visibility = View.VISIBLE
                       } else {
                          mCtaView.visibility = View.GONE
                       }


                       val mediaView = mTestNativeMaterial.getAdMediaView(mMainView)
                       val width = mTestNativeMaterial.mainImageWidth
                       val height = mTestNativeMaterial.mainImageHeight
                       val screenWidth = resources.displayMetrics.widthPixels
                       val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                       // Only landscape images keep their ratio, and the integer math multiplies
                       // before it divides. For example, 1200x600 on a 1080 px screen gives
                       // 600*1080/1200 = 540 px high.
                       if (width > 0 && height > 0 && width > height) {

                          //show according to the image's width and height ratio
                          val targetHeight = height * screenWidth / width
                          layoutParams.width = screenWidth
                          layoutParams.height = targetHeight

                       } else {
                          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                          // Portrait, square or unknown sizes get a fixed 600:1024 ratio. For
                          // example, 600*1080/1024 = 632 px on a 1080 px screen, because the
                          // division truncates.
                          layoutParams.height = 600 * screenWidth / 1024
                       }

                       mMainView.removeAllViews()
                       if (mediaView != null) {
                          // A view can have only one parent, and addView throws
                          // IllegalStateException if the media view is still attached elsewhere.
                          if (mediaView.parent != null) {
                             (mediaView.parent as ViewGroup).removeView(mediaView)
                          }
                          layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                          mediaView.layoutParams = layoutParams
                          mMainView.addView(mediaView, layoutParams)
                          // The SDK media view is only made clickable; only the URL fallback image
                          // is also registered as mainImageView.
                          clickViewList.add(mediaView)
                          mMainView.visibility = View.VISIBLE
                       } else if (!TextUtils.isEmpty(mTestNativeMaterial.mainImageUrl)) {
                          val mainImageView = ATNativeImageView(this)
                          mainImageView.setImage(mTestNativeMaterial.mainImageUrl)
                          mainImageView.layoutParams = layoutParams
                          mMainView.addView(mainImageView, layoutParams)
                          myATNativePrepareInfo.mainImageView = mainImageView
                          clickViewList.add(mainImageView)
                          mMainView.visibility = View.VISIBLE
                       } else {
                          mMainView.removeAllViews()
                          mMainView.visibility = View.GONE
                       }


                       val adChoiceIconUrl = mTestNativeMaterial.adChoiceIconUrl
                       val logoImage = mTestNativeMaterial.adLogo
                       // The logo is chosen in order: the ad-choice URL, which is registered as
                       // adLogoView, then the bitmap, which is shown but not registered, otherwise
                       // the logo is cleared and hidden.
                       if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                          mLogoView.setImage(adChoiceIconUrl)
                          myATNativePrepareInfo.adLogoView = mLogoView
                          mLogoView.visibility = View.VISIBLE
                       } else if (logoImage != null) {
                          mLogoView.setImageBitmap(logoImage)
                          mLogoView.visibility = View.VISIBLE
                       } else {
                          mLogoView.setImageBitmap(null)
                          mLogoView.visibility = View.GONE
                       }


                       val adFrom = mTestNativeMaterial.adFrom
                       if (!TextUtils.isEmpty(adFrom)) {
                          mFromView.text = adFrom
                          mFromView.visibility = View.VISIBLE
                       } else {
                          mFromView.visibility = View.GONE
                       }


                       // adFromView is registered even when empty text has hidden it.
                       myATNativePrepareInfo.adFromView = mFromView

                       //set the shake view provided by the SDK
                       val shakeViewWidth = com.blankj.utilcode.util.SizeUtils.dp2px(100f)
                       val shakeViewHeight = com.blankj.utilcode.util.SizeUtils.dp2px(100f)
                       val shakeView = mTestNativeMaterial.getShakeView(
                          shakeViewWidth,
                          shakeViewHeight,
                          NativeFullShakeListener()
                       )
                       if (shakeView != null && mShakeLayout != null) {
                          mShakeLayout.visibility = View.VISIBLE
                          mShakeLayout.removeAllViews()
                          val mShakeLayoutParams = FrameLayout.LayoutParams(shakeViewWidth, shakeViewHeight)
                          mShakeLayoutParams.gravity = Gravity.CENTER
                          mShakeLayout.addView(shakeView, mShakeLayoutParams)
                       }
                       // The choice view is 40 by 10 dp, and only its corner depends on the layout
                       // flag.
                       val choiceWidth = com.blankj.utilcode.util.SizeUtils.dp2px(40f)
                       val choiceHeight = com.blankj.utilcode.util.SizeUtils.dp2px(10f)

                       //set the position and size of the choice view
                       val choiceViewLayoutParams = FrameLayout.LayoutParams(choiceWidth, choiceHeight)
                       if (useSkipLayout) {
                          choiceViewLayoutParams.gravity = Gravity.TOP or Gravity.END
                       } else {
                          choiceViewLayoutParams.gravity = Gravity.TOP or Gravity.START
                       }
                       myATNativePrepareInfo.setChoiceViewLayoutParams(choiceViewLayoutParams)

                       //set the close view
                       if (useSkipLayout) {
                          myATNativePrepareInfo.closeView = closeView
                       } else {
                          myATNativePrepareInfo.closeView = skipView
                       }
                       // The list is handed over after every branch above has added its visible
                       // views.
                       myATNativePrepareInfo.clickViewList = clickViewList

                       // The dislike listener and the custom container render apply only to
                       // self-rendered ads.
                       this.nativeAd!!.setDislikeCallbackListener(NativeFullDislikeListener(this))
                       this.nativeAd?.renderAdContainer(adView, adContainer)


                    } else {
                       // Express ads render into adView with a null container, so the inflated
                       // layout is not used for drawing.
                       this.nativeAd?.renderAdContainer(adView, null)
                    }
                    // prepare runs on both paths, with the filled info for self-rendered ads and
                    // null for express ads.
                    this.nativeAd?.prepare(adView, myATNativePrepareInfo)
               }

          }
          // From here on delaySeconds is milliseconds: 6 becomes 6000, counted down to 0.
          delaySeconds *= 1000
          //设置固定时长
          val animator = ValueAnimator.ofInt(delaySeconds, 0)
          // Lasts 6001 ms for the default, one more than the start value.
          animator.setDuration((delaySeconds + 1).toLong())
          animator.addListener(CountdownAnimatorListener(this))
          animator.addUpdateListener(CountdownUpdateListener(this))
          animator.start()
          this.animator = animator
          // skipView is still null for express ads or when no ad was ready, and then it gets no
          // handler.
          skipView?.setOnClickListener(MenuClickListener( this, 1 ))

     }




     /**
      * Stops the countdown, destroys the held ad and clears the full-ad flag for other screens.
      */
     override fun onDestroy() {
          super.onDestroy()
          // Listeners are detached before cancel() so the onAnimationCancel and onAnimationEnd it
          // fires reach no countdown listener.
          animator?.removeAllListeners()
          animator?.cancel()
          if (null != nativeAd) {
               nativeAd!!.destory()
          }
          ActivityStack.isFullAdShowing = false
     }

     /**
      * Not calling super swallows the back key, so it never closes this screen.
      */
     override fun onBackPressed() {
          //禁止返回键
     }



     companion object{
          /**
           * Read once, when the companion object is first initialized.
           */
          val adTimeout = AdConfig.getAdTimeout()
          var placementName : String? = null
          const val TAG = "NativeFullActivity"
     }


 }
