// Stand-in for Firebase's FirebaseApp (the default app and its application context).
package firebaseapp

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The default Firebase app. */
class FirebaseAppProvider private constructor(val context: Context) {
    /** Checks that the app is not deleted (it never is). */
    fun checkNotDeleted() {}

    companion object {
        @Volatile
        private var instance: FirebaseAppProvider? = null

        /** The default app, on the running application's context. */
        @JvmStatic
        fun getInstance(): FirebaseAppProvider =
            instance ?: synchronized(this) {
                instance ?: FirebaseAppProvider(Utils.getApp().applicationContext).also { instance = it }
            }
    }
}
