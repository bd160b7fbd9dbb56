package testsupport

import com.fenrolia.chat.ios.AppContext
import androidx.core.content.FileProvider
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import org.robolectric.RuntimeEnvironment

/**
 * Each Robolectric test has its own application and folders, but statics outlive it in the JVM:
 * the two database singletons and FileProvider's cached roots are dropped so the test starts clean.
 */
object FreshState {
    fun reset() {
        AppContext.context = RuntimeEnvironment.getApplication()
        for (type in listOf(AppDatabase::class.java, WhatsWebDatabase::class.java)) {
            val field = type.getDeclaredField("database").apply { isAccessible = true }
            (field.get(null) as android.database.sqlite.SQLiteOpenHelper?)?.close()
            field.set(null, null)
        }
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as HashMap<*, *>).clear()
    }
}
