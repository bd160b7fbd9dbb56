package com.fenrolia.chat.ios.view.activity

import android.os.Looper
import testsupport.FreshState
import org.robolectric.Shadows.shadowOf

/** Shared set-up of this area's tests: a fresh web-download database for each test's application. */
internal object WebTestSupport {
    fun freshDatabase() = FreshState.reset()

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
