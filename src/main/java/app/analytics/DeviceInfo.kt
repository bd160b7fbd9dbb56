package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.fenrolia.chat.ios.AppContext
import java.io.File
import java.net.NetworkInterface

/** The analytics identity (account id, IP org) and the device checks sent as user properties. */
object DeviceInfo {

    /** The saved device id (advertising id or random UUID). */
    fun deviceId(): String = Prefs.deviceId()

    /** The same as [deviceId]. */
    fun getAccountId(): String = deviceId()

    fun ipOrg(): String = Prefs.ipOrg()

    /** The same as [ipOrg]. */
    fun getIpOrg(): String = ipOrg()

    /** True on a known emulator build. */
    fun isRunOnEmulator(context: Context): Boolean {
        return Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
    }

    /** True when the app's data folder is not the system's own one, as inside an app cloner. */
    fun isRunOnVirtual(): Boolean {
        val context = AppContext.context ?: return false
        val dataDir = context.filesDir.parentFile?.path ?: return false
        val pkg = context.packageName
        return dataDir != "/data/data/$pkg" && !Regex("/data/user/\\d+/" + Regex.escape(pkg)).matches(dataDir)
    }

    /** True when an su binary is present. */
    fun hasRooted(): Boolean {
        val dirs = arrayOf("/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/", "/su/bin/")
        return dirs.any { File(it + "su").exists() }
    }

    fun isDevelopModeOpen(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    /** True when a VPN tunnel interface is up. */
    fun isDeviceInVPN(): Boolean {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
        } catch (e: Exception) {
            false
        }
    }

    fun isEmptySimCard(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            ?: return true
        return tm.simState == TelephonyManager.SIM_STATE_ABSENT || tm.simState == TelephonyManager.SIM_STATE_UNKNOWN
    }

    /** The package that installed the app, or null. */
    fun getInstallerInfo(context: Context): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Whether attribution events are sent from this device: a real, unrooted device. */
    fun isEligible(context: Context): Boolean = !isRunOnEmulator(context) && !hasRooted()
}
