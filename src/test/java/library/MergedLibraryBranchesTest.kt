/*
 * Calls three branches of b0_2(1): parse reads a JSON file payload into a g_2 and rejects one
 * missing its fields, apply wraps a cause in SynchronizationException, and extract gives an empty
 * result for the test application.
 */
package library

import android.util.JsonReader
import com.applovin.exoplayer2.h.b0_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.firebase.crashlytics.internal.model.g_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader

/** The library branches of a merged class do what their calls say. */
@RunWith(RobolectricTestRunner::class)
class MergedLibraryBranchesTest {
    private fun parse(json: String) = b0_2(1).parse(JsonReader(StringReader(json)))

    @Test fun filePayloadParsesDecodesAndNamesWhatIsMissing() {
        // The unknown skip key is passed over, and contents given as base64 come back as raw
        // bytes.
        val file = parse("""{"filename":"a.txt","skip":1,"contents":"aGk="}""") as g_2
        assertEquals("a.txt", file.filename)
        assertArrayEquals("hi".toByteArray(), file.contents)
        val missing = assertThrows(IllegalStateException::class.java) { parse("{}") }
        // With both fields absent, the message names them in the order filename, contents.
        assertEquals("Missing required properties: filename contents", missing.message)
    }

    @Test fun storeTimeoutAndInstallerBranches() {
        val cause = RuntimeException("locked")
        val thrown = assertThrows(SynchronizationException::class.java) { b0_2(1).apply(cause) }
        assertSame(cause, thrown.cause)
        assertTrue(b0_2(1).extract(RuntimeEnvironment.getApplication()).isEmpty())
    }
}
