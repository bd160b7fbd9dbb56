package app.analytics

import androidx.appcompat.widget.l_2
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
        l_2.n = RuntimeEnvironment.getApplication()
        assertEquals("image/png", "/x/1.PNG".mimeType())
        assertEquals("video/mp4", FileNames.getMimeType("/x/2.mp4"))
        assertNull(FileNames.getFileType("/x/noext"))
        assertTrue(isImage("image/jpeg") && isVideo("video/mp4") && FileNames.isAudio("audio/mpeg"))
        assertFalse(isImage(null) || isVideo("image/png") || FileNames.isImage("application/pdf"))
        assertEquals("a.pdf", FileNames.getDisplayName("/x/y/a.pdf"))
    }
}
