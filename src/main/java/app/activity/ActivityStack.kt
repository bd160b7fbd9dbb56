package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The live activities, keyed by class name and hash, fed by the application's lifecycle callbacks,
 * and the flags the ad code keeps while an ad is on screen.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private const val MAIN_ACTIVITY = "com.fenrolia.chat.ios.MainActivity"

    /** Created and not yet destroyed activities, as "className@hash" to the activity. */
    val activities: MutableMap<String, Activity?> = LinkedHashMap()

    @JvmField
    var rewardShowing: Boolean = false

    @JvmField
    var isAdShowing: Boolean = false

    @JvmField
    var adImpressed: Boolean = false

    @JvmField
    var isFullAdShowing: Boolean = false

    /** Starts tracking app's activities; MyApplication calls it in onCreate. */
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    /** True while a MainActivity is alive. */
    fun hasMainActivity(): Boolean = activities.keys.any { it.startsWith("$MAIN_ACTIVITY@") }

    private fun key(activity: Activity): String =
        activity.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(activity))

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[key(activity)] = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(key(activity))
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
