/*
 * Feeds hand-built notifications to the notification service and checks that only the messaging
 * app's package is saved in the chat table and announced on the EventBus. Before each test the
 * test subscribes itself and collects every UpdateDataEvent in a list. It unsubscribes afterwards,
 * so a later test's events are not delivered to a stale instance. AppContext.context is set first,
 * before the service or the database are used.
 */
package com.fenrolia.chat.ios.service

import android.app.Notification
import android.os.Bundle
import android.os.Process
import android.service.notification.StatusBarNotification
import com.fenrolia.chat.ios.AppContext
import app.event.UpdateDataEvent
import com.fenrolia.chat.ios.db.AppDatabase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyNotificationServiceTest {
    private val events = ArrayList<UpdateDataEvent>()

    @Subscribe fun onUpdate(event: UpdateDataEvent) {
        events.add(event)
    }

    @Before fun register() {
        AppContext.context = RuntimeEnvironment.getApplication()
        EventBus.getDefault().register(this)
    }

    @After fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * Puts the title and text into the notification extras; the notification uses id 1, no tag,
     * uid 0 and the given post time.
     */
    private fun posted(pkg: String, title: String, text: String, time: Long): StatusBarNotification {
        val notification = Notification()
        notification.extras = Bundle().apply {
            putCharSequence(Notification.EXTRA_TITLE, title)
            putCharSequence(Notification.EXTRA_TEXT, text)
        }
        return StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, time)
    }

    @Test fun messageOfTheMessagingAppIsRecordedOthersAreNot() {
        val service = Robolectric.buildService(MyNotificationService::class.java).create().get()
        val dao = AppDatabase.getDatabase().whatsChatDao()

        service.onNotificationPosted(posted("com.whatsapp", "Ann", "see you at 8", 1_000L))
        assertEquals(listOf("see you at 8"), dao.getByTitle("Ann").map { it.content })
        assertEquals(1, dao.getUnreadNum("Ann"))
        // The single event carries 1. It has already arrived here because EventBus's default mode
        // delivers on the posting thread.
        assertEquals(listOf(UpdateDataEvent(1)), events)

        service.onNotificationPosted(posted("org.other.chat", "Bob", "hello", 2_000L))
        assertEquals(0, dao.getByTitle("Bob").size)
        // The other package adds no row and no event.
        assertEquals(1, events.size)
    }
}
