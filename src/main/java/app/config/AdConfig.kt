package app.config

import app.analytics.Prefs

/**
 * Settings the app reads from remote config for its ads and its web client scripts, with their
 * defaults. The app calls [update] when remote config has fetched new values.
 */
object AdConfig {
    /** Remote config key of the JSON map of per-screen ad thresholds that AdPolicy reads. */
    const val AD_CONFIG = "ad_config"

    /** Remote config key of the web client settings. */
    const val WEB_VIEW_CONFIG = "whatsweb_config"

    /** Load timeout of an ad, in milliseconds. */
    private const val AD_TIMEOUT = 20_000L

    /** The thresholds parsed from [AD_CONFIG]; null until AdPolicy first reads them. */
    @JvmField
    var remoteConfigMap: HashMap<String, Int>? = null

    /** Script the web client injects into the page (remote config "whatsweb_js"). */
    @JvmField
    var whatsWebJs: String = ""

    /** Second script the web client injects into the page (remote config "whatsweb_all_js"). */
    @JvmField
    var whatswebAllJs: String = ""

    /** TopOn network firm ids whose full-screen native ads use the layout with a close text. */
    @JvmField
    var networkFirmIds: Set<Int> = emptySet()

    /** Drops the parsed thresholds, so the next ad decision reads the fetched ones. */
    fun update() {
        remoteConfigMap = null
    }

    fun configKey(): String = AD_CONFIG

    fun webViewKey(): String = WEB_VIEW_CONFIG

    /** The user's tag from start-up; -1 while it is unknown. */
    fun userTag(): Int = Prefs.getUserTag() ?: -1

    fun matchesNetworkFirm(networkFirmId: Int?): Boolean = networkFirmId != null && networkFirmId in networkFirmIds

    fun getAdTimeout(): Long = AD_TIMEOUT

    /**
     * The remote config defaults the app sets at start: an ad policy with no thresholds (every ad
     * may show; AdPolicy needs valid JSON here) and no web client scripts.
     */
    fun defaults(): Map<String, Any> = mapOf(
        AD_CONFIG to "{}",
        "whatsweb_js" to "",
        "whatsweb_all_js" to ""
    )
}
