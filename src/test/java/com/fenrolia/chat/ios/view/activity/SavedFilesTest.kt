/*
 * Exercises the saved-downloads screens against real files and database rows: SaveFileActivity's
 * three tabs, each row's view, share and delete actions, and the NormalMediaActivity viewer's
 * paging, delete and save-to-gallery button. Each test seeds files and rows through saved, opens
 * an activity with Robolectric, then clicks views and waits on the main looper, since loads and
 * deletes finish asynchronously. Deletes pass through a ConfirmDialog that confirm accepts, after
 * which the test waits until the adapter and the table agree.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.FileNames
import app.dialog.ConfirmDialog
import app.media.MediaPreviewFragment
import app.popup.MessageFragment
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.db.WhatsWebDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SavedFilesTest {
    /**
     * A getter rather than a stored value, so each use asks WhatsWebDatabase again and sees the
     * database that reset prepared for this test.
     */
    private val dao get() = WhatsWebDatabase.getDatabase().whatsMediaDao()

    @Before fun reset() = WebTestSupport.freshDatabase()

    /** A downloaded file as WhatsWebListener leaves it: in its folder, with its row. */
    private fun saved(dir: String, name: String, mime: String, time: Long): String {
        // mkdirs creates the type folder on first use; the three bytes are read by nothing except
        // the viewer test, which overwrites one.png with a decodable image.
        val file = File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // The time argument orders the table: with times 1, 2 and 3, dao.all lists c.pdf before
        // b.mp4 once a.png is gone.
        dao.insert(WhatsMediaBean(null, name, file.path, null, mime, time, null, null))
        return file.path
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** ToastUtils draws its text in its own toast view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Idles first so the dialog's fragment transaction is committed; single fails the test if no
     * ConfirmDialog, or more than one, is showing.
     */
    private fun confirm(fragment: Fragment) {
        idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out; without this,
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test fun tabsListTheFilesAndRowsViewShareAndDelete() {
        val png = saved(FileNames.imageDir, "a.png", "image/png", 1)
        saved(FileNames.videoDir, "b.mp4", "video/mp4", 2)
        saved(FileNames.otherDir, "c.pdf", "application/pdf", 3)
        val activity = Robolectric.buildActivity(SaveFileActivity::class.java).setup().get()
        assertEquals(3, activity.binding.tabLayout.tabCount)
        val lists = listOf({ activity.imageFragment.getAdapter().data }, { activity.videoFragment.getAdapter().data },
            { activity.ducumentFragment.mAdapter.data })
        val names = lists.mapIndexed { page, data ->
            activity.binding.viewPager.setCurrentItem(page, false)
            // runCatching treats a throw while the page's fragment or adapter is not ready as not
            // loaded yet, so the wait goes on.
            WebTestSupport.idleUntil { runCatching { data().isNotEmpty() }.getOrDefault(false) }
            data().map { it.name }
        }
        assertEquals(listOf(listOf("a.png"), listOf("b.mp4"), listOf("c.pdf")), names)

        activity.binding.viewPager.setCurrentItem(0, false)
        idle()
        val images = activity.imageFragment
        val item = row(images.binding.rvStored, 0)
        item.findViewById<View>(R.id.viewBtn).performClick()
        // Viewing starts NormalMediaActivity with the file's path as a one-item "data" list and
        // type 1.
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(NormalMediaActivity::class.java.name, view.component!!.className)
        assertEquals(arrayListOf(png), view.getStringArrayListExtra("data"))
        assertEquals(1, view.getIntExtra("type", 0))

        item.findViewById<View>(R.id.shareBtn).performClick()
        // The started intent wraps the send intent in EXTRA_INTENT; that inner intent carries the
        // file's Uri from FileNames.toUri as its stream.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(FileNames.toUri(png), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        item.findViewById<View>(R.id.deleteBtn).performClick()
        confirm(images)
        // Waiting on both conditions covers the list refresh and the row delete, which may finish
        // in either order.
        WebTestSupport.idleUntil { images.getAdapter().data.isEmpty() && dao.all.size == 2 }
        assertEquals(listOf("c.pdf", "b.mp4"), dao.all.map { it.name })

        // A document's options sheet: delete removes its row from the table it was listed from.
        activity.binding.viewPager.setCurrentItem(2, false)
        val documents = activity.ducumentFragment
        row(documents.binding.recyclerView, 0).performClick()
        // Lets the options sheet be added as a child fragment before it is looked up.
        idle()
        documents.childFragmentManager.fragments.filterIsInstance<MessageFragment>().single().binding!!.optionButton.performClick()
        confirm(documents)
        WebTestSupport.idleUntil { documents.mAdapter.data.isEmpty() }
        assertEquals(listOf("b.mp4"), dao.all.map { it.name })
    }

    /**
     * Opens the viewer directly with the "data" paths, a starting "index" of 0 and the given type.
     */
    private fun viewer(type: Int, vararg paths: String) = Robolectric.buildActivity(
        NormalMediaActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NormalMediaActivity::class.java)
            .putStringArrayListExtra("data", arrayListOf(*paths)).putExtra("index", 0).putExtra("type", type)
    ).setup().get()

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, here the
     * position; idling first lets the page attach.
     */
    private fun page(activity: NormalMediaActivity, position: Int): MediaPreviewFragment {
        idle()
        return activity.supportFragmentManager.findFragmentByTag("f$position") as MediaPreviewFragment
    }

    @Test fun viewerPagesWithNamesAndDeleteRemovesFileAndRowAndCloses() {
        val first = saved(FileNames.imageDir, "one.png", "image/png", 1)
        // Only one.png gets real pixel data, a 40 by 30 image, so Glide has something to decode.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", File(first))
        val second = saved(FileNames.imageDir, "two.png", "image/png", 2)
        val activity = viewer(1, first, second)
        assertEquals("one.png", activity.binding.titleBar.titleView.text.toString())
        // The picture is decoded and shown in its own proportions (Glide scales it to the view).
        val picture = page(activity, 0).binding.imageView
        WebTestSupport.idleUntil { picture.drawable != null }
        // Checks the 4:3 proportion without fixing a size: for 40 by 30, 40 × 3 = 120 = 30 × 4,
        // and uniform scaling keeps the equality.
        assertEquals(picture.drawable.intrinsicWidth * 3, picture.drawable.intrinsicHeight * 4)
        activity.binding.viewPager.setCurrentItem(1, false)
        assertEquals("two.png", activity.binding.titleBar.titleView.text.toString())

        // Deleting from page 1 should remove two.png's file and row, keep one.png, and close the
        // viewer.
        val preview = page(activity, 1)
        preview.binding.deleteButton.performClick()
        confirm(preview)
        WebTestSupport.idleUntil { activity.isFinishing }
        assertFalse(File(second).exists())
        assertEquals(listOf("one.png"), dao.all.map { it.name })
    }

    @Test fun saveToGalleryWritesThroughMediaStore() {
        val picture = File(FileNames.getDestinationPath("pic.png")).apply { writeBytes(byteArrayOf(9)) }.path
        val movie = File(FileNames.getDestinationPath("clip.mp4")).apply { writeBytes(byteArrayOf(8)) }.path
        // The shadow content resolver records each insert, so MediaStore writes are read back from
        // insertStatements.
        val store = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // Files of the deleted-media list (type 0) offer the save button; the web downloads (type 1) do not.
        val activity = viewer(0, picture, movie)
        val image = page(activity, 0)
        assertEquals(View.VISIBLE, image.binding.saveButton.visibility)
        image.binding.saveButton.performClick()
        WebTestSupport.idleUntil { store.insertStatements.size == 1 && toast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.saved_album), toast())
        activity.binding.viewPager.setCurrentItem(1, false)
        page(activity, 1).binding.saveButton.performClick()
        WebTestSupport.idleUntil { store.insertStatements.size == 2 }

        // Inserts arrive in click order: the picture first, then the clip; only the image's
        // display name is checked in full.
        val (imageRow, videoRow) = store.insertStatements
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageRow.uri)
        assertEquals("save_pic.png", imageRow.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoRow.uri)
        assertTrue(videoRow.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith("clip.mp4"))
        // A type 1 viewer on the same picture hides the button.
        assertEquals(View.GONE, viewer(1, picture).let { page(it, 0) }.binding.saveButton.visibility)
    }
}
