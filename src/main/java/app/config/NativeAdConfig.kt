package app.config

/**
 * Switches of the native ad formats: the inline native ad (on every screen but the listed ones)
 * and the full-screen native ad in interstitial places. Both are on until the app turns them off.
 */
object NativeAdConfig {
    /** Inline native ads on. */
    @JvmField
    var nativeNormalOn = true

    /** Screens (simple class names) where the inline native ad is off. */
    @JvmField
    val nativeNormalOffScreens = HashSet<String>()

    /** The full-screen native ad may compete for interstitial places. */
    @JvmField
    var nativeInterstitialOn = true

    fun checkShowNativeAd(): Boolean = nativeNormalOn

    /** Whether [action] (an inline native ad) may show on [screen]. */
    fun canShowNativeNormal(action: String, screen: String): Boolean =
        action == "SHOW_NATIVE_NORMAL_AD" && nativeNormalOn && screen !in nativeNormalOffScreens

    fun canShowNativeInterstitial(): Boolean = nativeInterstitialOn
}
