/*
 * Writes rows through the DAOs of two databases built on the test application and reads them back.
 * The tests check sort order, full equality, parcelling, delete counts and that the two databases
 * keep their rows apart. JUnit makes a new instance per test, so each test opens both databases as
 * fields and closes them afterwards.
 */
package com.fenrolia.chat.ios.db

import android.os.Parcel
import com.fenrolia.chat.ios.dto.bean.StatusMediaBean
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseRoundTripTest {
    private val app = AppDatabase(RuntimeEnvironment.getApplication())
    private val web = WhatsWebDatabase(RuntimeEnvironment.getApplication())

    @After fun close() {
        app.close()
        web.close()
    }

    /**
     * Only the name and time vary. The path is "/m/" plus the name, which the deleteByPath calls
     * rely on, and the time decides the order of findAll and all.
     */
    private fun media(name: String, time: Long) = WhatsMediaBean(null, name, "/m/$name", null, "image/jpeg", time, "Ann", null)

    @Test fun savedStatusesNewestFirstDeletedByNameAndParcelled() {
        val dao = app.statusMediaDao()
        dao.insert(StatusMediaBean(null, "a.jpg", "/s/a.jpg", "/s/a.jpg", "image/jpeg", 100, 1, null))
        dao.insert(StatusMediaBean(null, "b.mp4", "/s/b.mp4", null, "video/mp4", 200, null, 42))
        val all = dao.all
        // Time 200 sorts before 100, so the newest comes first.
        assertEquals(listOf("b.mp4", "a.jpg"), all.map { it.name })
        // The id is assigned on insert, so the expected bean borrows it. Every other field must
        // match, nulls included.
        assertEquals(StatusMediaBean(all[1].id, "a.jpg", "/s/a.jpg", "/s/a.jpg", "image/jpeg", 100, 1, null), all[1])
        // The last constructor argument, 42, comes back as size.
        assertEquals(42L, all[0].size)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(all[0], 0)
        // Rewinds to the start so the read sees what was written.
        parcel.setDataPosition(0)
        assertEquals(all[0], parcel.readParcelable(StatusMediaBean::class.java.classLoader, StatusMediaBean::class.java))
        parcel.recycle()

        // Returns the number of rows removed.
        assertEquals(1, dao.deleteByName("b.mp4"))
        assertEquals(listOf("a.jpg"), dao.all.map { it.name })
    }

    @Test fun deletedMediaNewestFirstDeletedByIdPathAndAll() {
        val dao = app.mediaDao()
        // insert returns the new row id, which deleteById uses below.
        val id1 = dao.insert(media("1.jpg", 1_000))
        dao.insert(media("2.jpg", 3_000))
        dao.insert(media("3.jpg", 2_000))
        // Times 1000, 3000 and 2000 come back ordered as 2, 3, 1.
        assertEquals(listOf("2.jpg", "3.jpg", "1.jpg"), dao.findAll().map { it.name })

        assertEquals(1, dao.deleteById(id1))
        assertEquals(1, dao.deleteByPath("/m/3.jpg"))
        assertEquals(listOf("2.jpg"), dao.findAll().map { it.name })
        // Only one row is left at this point, so the count is 1.
        assertEquals(1, dao.deleteAll())
        assertEquals(0, dao.findAll().size)
    }

    @Test fun webFilesKeptApartFromDeletedMedia() {
        val dao = web.whatsMediaDao()
        dao.insert(media("doc.pdf", 10))
        dao.insert(media("pic.jpg", 20))
        app.mediaDao().insert(media("other.jpg", 30))
        val rows = dao.all
        assertEquals(listOf("pic.jpg", "doc.pdf"), rows.map { it.name })
        assertEquals("image/jpeg", rows[0].mimeType)

        assertEquals(1, dao.delete(rows[0]))
        // The same row without its dbId matches nothing and returns 0, so delete by entity keys on
        // dbId.
        assertEquals(0, dao.delete(rows[0].copy(dbId = null)))
        assertEquals(1, dao.deleteByPath("/m/doc.pdf"))
        assertEquals(0, dao.all.size)
        // The row inserted into the other database is untouched.
        assertEquals(1, app.mediaDao().findAll().size)
    }

    @Test fun chatListShowsLatestMessagePerChatWithUnreadCounts() {
        val dao = app.whatsChatDao()
        dao.insert(WhatsChatBean(title = "Ann", content = "hi", time = 100))
        dao.insert(WhatsChatBean(title = "Bob", content = "yo", time = 200))
        dao.insert(WhatsChatBean(title = "Ann", content = "there?", time = 300))
        // A notification re-posting the same message records nothing.
        assertEquals(-1L, dao.insert(WhatsChatBean(title = "Ann", content = "hi", time = 100)))

        val chats = dao.getAll()
        // One row per title, carrying its latest message, with the newest chat first: Ann at 300
        // comes before Bob at 200.
        assertEquals(listOf("Ann" to "there?", "Bob" to "yo"), chats.map { it.title to it.content })
        assertEquals(2, dao.getUnreadNum("Ann"))
        assertEquals(1, dao.getUnreadNum("Bob"))
        assertEquals(0, dao.getUnreadNum("Nobody"))

        assertEquals(listOf("hi", "there?"), dao.getByTitle("Ann").map { it.content })
        // markRead returns the rows it changed, which are Ann's two.
        assertEquals(2, dao.markRead("Ann"))
        assertEquals(0, dao.getUnreadNum("Ann"))
        assertEquals(1, dao.getUnreadNum("Bob"))
        dao.insert(WhatsChatBean(title = "Ann", content = "new", time = 400))
        assertEquals(1, dao.getUnreadNum("Ann"))
        // getByTitle lists oldest first, and only the message inserted after markRead is unread.
        assertEquals(listOf(true, true, false), dao.getByTitle("Ann").map { it.isRead })
    }
}
