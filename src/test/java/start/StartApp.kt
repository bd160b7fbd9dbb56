/*
 * Starts LaunchActivity, polls for up to ten seconds until it starts another activity, builds that
 * activity from the same intent, and prints the visible texts of its view tree.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrolia.chat.ios.view.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: launches the app from its launcher activity under Robolectric and
 * prints the activity it resumes and the texts that activity shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test fun start() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after each idle, with a 20 ms sleep between tries, until an intent appears
            // or the deadline passes.
            next = shadowOf(launcher).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        val intent = next ?: error("the launcher opened nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Resumed: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
    }

    /**
     * Walks the tree depth first, skipping hidden views with their children; TextView is tested
     * before ViewGroup, blank texts are dropped and longer ones cut to 120 characters.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }?.take(120))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
