/*
 * Checks that FileSaveUtils.save writes an image into MediaStore under the pictures folder and
 * refuses names that could leave it. The shadow content resolver records each insert and sends
 * writes for a registered URI to an in-memory stream. That lets the test read both the inserted
 * column values and the bytes that were written.
 */
package storage

import android.content.ContentUris
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class FileSaveUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = shadowOf(app.contentResolver)

    @Test fun savesTheDecodedPictureUnderPictures() {
        val bytes = Base64.decode("iVBORw0KGgoAAAANSUhEUg==", Base64.DEFAULT)
        val target = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val written = ByteArrayOutputStream()
        // Writes to row 1 land in `written`, and the test expects the first insert to come back as
        // that row.
        store.registerOutputStream(target, written)

        val uri = FileSaveUtils.save(app, bytes.inputStream(), "save_1.png")

        assertEquals(target, uri)
        val values = store.insertStatements.single().contentValues
        assertEquals(Environment.DIRECTORY_PICTURES, values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("save_1.png", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertArrayEquals(bytes, written.toByteArray())
    }

    @Test fun refusesANameThatLeavesPictures() {
        // Covers parent steps, a forward slash, a backslash and the empty name.
        for (name in listOf("../evil.png", "sub/x.png", "..", "", "a\\b.png")) {
            assertNull(name, FileSaveUtils.save(app, byteArrayOf(1, 2).inputStream(), name))
        }
        // A refused name must fail before any MediaStore row is inserted.
        assertTrue(store.insertStatements.isEmpty())
    }
}
