package app.analytics

import com.fenrolia.chat.ios.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileNamesTest {
    @Test fun typesFollowTheExtension() {
        AppContext.context = RuntimeEnvironment.getApplication()
        assertEquals("image/png", "/x/1.PNG".mimeType())
        assertEquals("video/mp4", FileNames.getMimeType("/x/2.mp4"))
        assertNull(FileNames.getFileType("/x/noext"))
        assertTrue(isImage("image/jpeg") && isVideo("video/mp4") && FileNames.isAudio("audio/mpeg"))
        assertFalse(isImage(null) || isVideo("image/png") || FileNames.isImage("application/pdf"))
        assertEquals("a.pdf", FileNames.getDisplayName("/x/y/a.pdf"))
    }
}
