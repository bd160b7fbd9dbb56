package com.fenrolia.chat.ios.view.activity

import android.os.Looper
import androidx.appcompat.widget.l_2
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared set-up of this area's tests: a fresh web-download database for each test's application. */
internal object WebTestSupport {
    fun freshDatabase() {
        l_2.n = RuntimeEnvironment.getApplication()
        val field = WhatsWebDatabase::class.java.getDeclaredField("database").apply { isAccessible = true }
        (field.get(null) as WhatsWebDatabase?)?.close()
        field.set(null, null)
    }

    /** Runs the main looper until [done] holds (work hops to Dispatchers.IO and back). */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
