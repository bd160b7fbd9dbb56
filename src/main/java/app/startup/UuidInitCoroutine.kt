/*
 * Picks a device id at launch, saves it and registers it with the ThinkingAnalytics SDK along with
 * app and device properties. The Google advertising id is read on the IO dispatcher because that
 * lookup blocks, and a null id or any exception gives a random UUID instead. The id is written
 * into the caller's Ref and saved under DEVICEID. It is then used to identify and log in the
 * analytics user, after which super properties, user properties, the saved carrier code and
 * auto-tracking follow in that order.
 */
package app.startup

import android.text.TextUtils
import app.analytics.AppLogger
import app.analytics.Prefs
import app.analytics.SimInfo
import app.analytics.DeviceInfo
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.fenrolia.chat.ios.MyApplication
import com.fenrolia.chat.ios.view.LaunchActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

suspend fun initUuid(uuidRef: Ref.ObjectRef<String>, activity: LaunchActivity) {
    // Prefer the advertising id, fall back to a random UUID
    uuidRef.element = withContext(Dispatchers.IO) {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(activity)
            info.id ?: UUID.randomUUID().toString()
        } catch (e: Exception) {
            UUID.randomUUID().toString()
        }
    }

    if (uuidRef.element == null) {
        uuidRef.element = UUID.randomUUID().toString()
    }

    Prefs.saveString(uuidRef.element!!, "DEVICEID")

    val distinctId = uuidRef.element
    // identify is called only when the SDK has no distinct id yet, so an id set earlier is kept.
    if (MyApplication.GlobalAccess.getAnalyticsSdk().distinctId == null) {
        MyApplication.GlobalAccess.getAnalyticsSdk().identify(distinctId)
    }
    AppLogger.log("report uuid $distinctId")

    // The login id is the device id behind the fixed prefix shown, so each device logs in under
    // its own id.
    MyApplication.GlobalAccess.getAnalyticsSdk().login("and@whatsapp@$distinctId")

    val commonInfoJson = JSONObject()
    try {
        val appcode = "and@whatsapp"
        commonInfoJson.put("appcode", appcode)
        commonInfoJson.put("user_channel", "GooglePlay")
        // whatsweb_login is "1" when getTenginFirstTime() is true and "0" otherwise; the user
        // properties below repeat the same mapping.
        if (!Prefs.getTenginFirstTime()) {
            commonInfoJson.put("whatsweb_login", "0")
        } else {
            commonInfoJson.put("whatsweb_login", "1")
        }
        val tag = Prefs.getUserTag()
        // The tag is left out only when it equals -1; the user properties below put it with no
        // such check.
        if (tag == null || tag != -1) {
            commonInfoJson.put("user_tag", tag)
        }
        MyApplication.GlobalAccess.getAnalyticsSdk().setSuperProperties(commonInfoJson)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    // This carrier code is the value saved under carrier_code once the user properties have been
    // sent.
    val code = SimInfo.getCarrierCode()

    val userSetJson = JSONObject()
    try {
        val isRunOnEmulator = DeviceInfo.isRunOnEmulator(MyApplication.GlobalAccess.getApplication())
        val isRunOnVirtualRoot = DeviceInfo.isRunOnVirtual()
        val hasRooted = DeviceInfo.hasRooted()
        val isOpenDevelopMode =
            DeviceInfo.isDevelopModeOpen(MyApplication.GlobalAccess.getApplication())
        val isDeviceInVPN = DeviceInfo.isDeviceInVPN()
        // TextUtils.isEmpty is true for null or empty, so a missing carrier code gives
        // isEmptyNetworkOperator 1.
        val isEmptyNetworkOperator = TextUtils.isEmpty(SimInfo.getCarrierCode())
        val isEmptySimCard =
            DeviceInfo.isEmptySimCard(MyApplication.GlobalAccess.getApplication())
        val installerInfo =
            DeviceInfo.getInstallerInfo(MyApplication.GlobalAccess.getApplication())
        // Each device check is sent as 1 for true and 0 for false.
        userSetJson.put("isRunOnEmulator", if (isRunOnEmulator) 1 else 0)
        userSetJson.put("isRunOnVirtual", if (isRunOnVirtualRoot) 1 else 0)
        userSetJson.put("hasRooted", if (hasRooted) 1 else 0)
        userSetJson.put("isOpenDevelopMode", if (isOpenDevelopMode) 1 else 0)
        userSetJson.put("isDeviceInVPN", if (isDeviceInVPN) 1 else 0)
        userSetJson.put("isEmptyNetworkOperator", if (isEmptyNetworkOperator) 1 else 0)
        userSetJson.put("isEmptySimCard", if (isEmptySimCard) 1 else 0)
        // A null or empty installer value is sent as the string "0".
        if (TextUtils.isEmpty(installerInfo)) {
            userSetJson.put("installerinfo", "0")
        } else {
            userSetJson.put("installerinfo", installerInfo)
        }

        userSetJson.put("whatsweb_login", if (Prefs.getTenginFirstTime()) "1" else "0")

        val carrierCode = SimInfo.getCarrierCode()
        val countryCode = SimInfo.getCountryCode()
        userSetJson.put("carriercode", carrierCode)
        userSetJson.put("first_country", countryCode)

        userSetJson.put("appcode", "and@whatsapp")

        userSetJson.put("user_tag", Prefs.getUserTag())

        MyApplication.GlobalAccess.getAnalyticsSdk().user_set(userSetJson)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    Prefs.saveString(code, "carrier_code")

    // Auto-tracking of install, start, end and crash events is enabled last, after the user is
    // logged in and its properties are set.
    val eventTypeList: MutableList<ThinkingAnalyticsSDK.AutoTrackEventType> =
        ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType>()
    eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL)
    eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START)
    eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END)
    eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH)
    ThinkingAnalyticsSDK.sharedInstance(
        MyApplication.GlobalAccess.getApplication(),
        "YOUR_THINKINGDATA_APP_ID"
    ).enableAutoTrack(eventTypeList)
}
