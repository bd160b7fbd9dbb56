// Stand-in for the firebase-analytics KTX holder of the shared FirebaseAnalytics instance and its lock.
package firebaseanalytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Shared analytics instance, filled under [lock]. */
object FirebaseAnalyticsHolder {
    @Volatile
    var instance: FirebaseAnalytics? = null

    val lock = Any()
}
