/*
 * Shows a full-screen native ad taken from a shared cache over one of five randomly chosen
 * backgrounds, and runs a countdown animator beside it. init has to pick the layout before
 * initData inflates it. initData then copies the ad's headline, body, call-to-action, icon and
 * media into that layout and hands the ad to its NativeAdView. The close and skip views are only
 * found inside the inflated ad layout, so they get click handlers only when an ad was bound.
 * onDestroy stops the countdown and destroys the held ad.
 */
package com.fenrolia.chat.ios.ad.view

import android.animation.ValueAnimator
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdManager
import nativead.CloseClickListener
import app.ads.nativead.FullScreenAnimationListener
import app.analytics.AppLogger
import app.config.AdConfig
import app.listeners.ClickListener
import app.listeners.NavigationClickListener
import com.applovin.exoplayer2.ui.m_2
import com.fenrolia.chat.ios.R
import databinding.AdmobNativeFullBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xuxu.watools.BaseActivity
import java.util.Random

class AdmobNativeFullActivity : BaseActivity<AdmobNativeFullBinding>() {




     /**
      * Holds the bound ad so onDestroy can destroy it; it stays null when the cache gave no native
      * ad.
      */
     var nativeAd: NativeAd? = null

     var useOneLayout = false


     override fun setupClickListeners() {

     }

     var closeView: TextView? = null
     var skipView: ImageView? = null
     /**
      * Countdown length in seconds; initData converts it in place to milliseconds.
      */
     var delaySeconds = 6
     var animator: ValueAnimator? = null

     override fun initData() {
          binding.rlRoot?.let {

               // nextInt(5) returns 0 to 4, and each value has its own branch, so every run sets
               // one of the five banner drawables.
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

          // Attempt to dequeue a native ad
          val adObject = AdManager.getCachedAd("NATIVE_FULL")
          // The entry is removed from the cache as soon as it is read, so the same ad object is
          // not served again from there.
          adObject?.let {
               AdManager.removeCachedAd(adObject)
          }
          // If the entry's item is null, nothing is bound and no layout is inflated, but the
          // countdown below still starts.
          if (adObject != null) {
               (adObject.adItem as NativeAd?)?.let { adItem ->
                  nativeAd = adItem
                  val view: View
                  if (useOneLayout) {
                     view = View.inflate(this, R.layout.layout_abmob_full_one, null)
                  } else {
                     view = View.inflate(this, R.layout.layout_abmob_full_two, null)
                  }

                  // The layout is attached before its children are looked up, and the views found
                  // here are then registered as the ad's asset views.
                  binding.flContainer.addView(view)
                  val adView = view.findViewById<NativeAdView>(R.id.native_ad_view)
                  val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                  // Register the media view with the native ad.
                  adView.mediaView = mediaView
                  // Bind the headline view to the native ad's headline asset.
                  adView.headlineView = adView.findViewById(R.id.ad_headline)
                  adView.bodyView = adView.findViewById(R.id.ad_body)
                  val button = adView.findViewById<Button>(R.id.ad_call_to_action)
                  adView.callToActionView = button

                  val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
                  closeView = adView.findViewById(R.id.tv_close)
                  skipView = adView.findViewById(R.id.img_close)
                  val mainContainer = adView.findViewById<ConstraintLayout>(R.id.cl_main_container)
                  mainContainer.setOnClickListener(ClickListener(button, 1))

                  iconView.clipToOutline = true

                  adView.iconView = iconView


                  (adView.headlineView as TextView).setText(adItem.headline)
                  mediaView.setMediaContent(adItem.mediaContent)

                  // A missing body or call-to-action uses INVISIBLE and keeps its space, while a
                  // missing icon uses GONE and collapses.
                  if (adItem.body == null) {
                     adView.bodyView!!.visibility = View.INVISIBLE
                  } else {
                     adView.bodyView!!.visibility = View.VISIBLE
                     (adView.bodyView as TextView).text = adItem.body
                  }

                  if (adItem.callToAction == null) {
                     adView.callToActionView!!.visibility = View.INVISIBLE
                  } else {
                     adView.callToActionView!!.visibility = View.VISIBLE;
                     (adView.callToActionView as Button).text = adItem.callToAction
                  }

                  if (adItem.icon == null) {
                     adView.iconView!!.visibility = View.GONE;
                  } else {
                     (adView.iconView as ImageView).setImageDrawable(adItem.icon!!.drawable)
                     adView.iconView!!.visibility = View.VISIBLE
                  }

                  // setNativeAd comes last, after every asset view is registered and filled.
                  adView.setNativeAd(adItem);
               }
          } else {
             AppLogger.log("adObject null")
          }
          // After this, delaySeconds holds milliseconds. For example, 6 becomes 6000 and the
          // animator counts 6000 down to 0.
          delaySeconds *= 1000

          //设置固定时长
          val animator = ValueAnimator.ofInt(delaySeconds, 0)
          // The duration is one millisecond more than the start value, 6001 ms for the default, so
          // the value drops about one per millisecond.
          animator.setDuration((delaySeconds + 1).toLong())
          closeView?.setOnClickListener(CloseClickListener())
          animator.addListener(FullScreenAnimationListener(this))
          animator.addUpdateListener(m_2(this, 1))
          animator.start()
          // The local animator shadows the field until this line, and storing it here is what lets
          // onDestroy cancel it.
          this.animator = animator
          if (null != skipView) {
              skipView!!.setOnClickListener(NavigationClickListener(this, 1))
          }
     }

     override fun init() {
          // Decides which of the two layouts initData inflates, so it must run first.
          useOneLayout = AdConfig.matchesNetworkFirm(2)
     }

     override fun onDestroy() {
          super.onDestroy()
          // The countdown stops with the screen; its listeners would touch the destroyed views.
          animator?.removeAllListeners()
          // Listeners are removed first because cancel() reports onAnimationCancel and
          // onAnimationEnd to any listener still attached.
          animator?.cancel()
          if (null != nativeAd) {
               nativeAd!!.destroy()
          }
     }


     companion object{
          const val BACKGROUND_VARIANT_COUNT = 0

     }


}
