/*
 * Receives TopOn's interstitial callbacks. The load and video callbacks only log. Show, click and
 * close each report an event built from AdManager's lastShownActivity, the ad info and sourceTo.
 * Those fields are read when the callback fires, so they describe whatever screen and source
 * AdManager last recorded.
 */
package app.ad

import app.activity.ActivityStack
import app.analytics.AdAnalyticsReporter
import app.analytics.AppLogger
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener

/**
 * Listener of AdManager's TopOn interstitial: reports its show, click and close under the screen
 * that showed it, keeps ActivityStack.isAdShowing while it is on screen, and loads the next one
 * after it closes.
 */
class InterstitialAdListener : ATInterstitialListener {
    override fun onInterstitialAdLoaded() {
        AppLogger.logDebug("TopOn interstitial loaded")
    }

    /**
     * A failed load is only logged; nothing here asks for another load.
     */
    override fun onInterstitialAdLoadFail(adError: AdError) {
        AppLogger.logError(TAG, "onInterstitialAdLoadFail:${adError.fullErrorInfo}")
    }

    override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
        AdAnalyticsReporter.reportAdEvent(
            "AD_Show_Interstitial",
            AdManager.lastShownActivity,
            AdManager.buildReportAdBean(atAdInfo),
            AdManager.sourceTo
        )
        // Set only after the show event is sent, and cleared again only by onInterstitialAdClose.
        ActivityStack.isAdShowing = true
    }

    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
        AdAnalyticsReporter.reportAdEvent(
            "AD_Click_Interstitial",
            AdManager.lastShownActivity,
            AdManager.buildReportAdBean(atAdInfo),
            AdManager.sourceTo
        )
    }

    override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
        AdAnalyticsReporter.reportAdEvent(
            "AD_Close_Interstitial",
            AdManager.lastShownActivity,
            AdManager.buildReportAdBean(atAdInfo),
            AdManager.sourceTo
        )
        // Cleared before the reload starts, so the flag is already false while the next ad is
        // requested.
        ActivityStack.isAdShowing = false
        AdManager.loadAd()
    }

    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {
        AppLogger.logDebug("TopOn interstitial video start")
    }

    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {
        AppLogger.logDebug("TopOn interstitial video end")
    }

    override fun onInterstitialAdVideoError(adError: AdError) {
        AppLogger.logError(TAG, "onInterstitialAdVideoError:${adError.fullErrorInfo}")
    }

    /**
     * Used by the two error logs only; the debug lines go out under AppLogger's own tag.
     */
    private companion object {
        const val TAG = "InterstitialAdListener"
    }
}
