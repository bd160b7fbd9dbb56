package com.fenrolia.chat.ios.service

import android.app.Notification
import android.graphics.Bitmap
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.analytics.AppLogger
import app.event.MediaEvent
import app.event.UpdateDataEvent
import com.fenrolia.chat.ios.db.AppDatabase
import com.fenrolia.chat.ios.dto.bean.WhatsChatBean
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/** Notification listener that records the messaging app's chat messages, and the pictures they carry, for deleted-message recovery. */
class MyNotificationService : NotificationListenerService() {

    companion object {
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        private const val MEDIA_DIR = "deleted_media"
    }

    /**
     * Only message notifications of the messaging app are kept: not other apps, not the group
     * summary ("5 messages from 2 chats") and not ongoing ones ("checking for new messages").
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val posted = sbn ?: return
        if (posted.packageName != WHATSAPP_PACKAGE || posted.isOngoing) return
        val notification = posted.notification ?: return
        if (notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return
        val extras = notification.extras ?: return
        val sender = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        if (sender.isNullOrBlank() || text.isNullOrBlank()) return
        // A group chat names the group in the conversation title and the sender in the title; the
        // stored message then starts with the sender.
        val title = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE)?.toString() ?: sender
        val content = if (title == sender) text else "$sender: $text"
        val time = posted.postTime
        try {
            val db = AppDatabase.getDatabase()
            // -1: the same message posted again (an update of the notification), already stored.
            if (db.whatsChatDao().insert(WhatsChatBean(title = title, content = content, time = time)) < 0) return
            @Suppress("DEPRECATION")
            val picture = extras.get(Notification.EXTRA_PICTURE) as? Bitmap
            val media = picture?.let { savePicture(it, title, time) }
            if (media != null) {
                db.mediaDao().insert(media)
                EventBus.getDefault().post(MediaEvent(2))
            }
            EventBus.getDefault().post(UpdateDataEvent(1))
            AppLogger.d("notification recorded $title")
        } catch (e: Exception) {
            AppLogger.error("notification not recorded", e)
        }
    }

    /** Writes the picture of a message as a JPEG in the app's files and returns its media row. */
    private fun savePicture(picture: Bitmap, title: String, time: Long): WhatsMediaBean? {
        val dir = File(getExternalFilesDir(null) ?: filesDir, MEDIA_DIR)
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, "IMG_$time.jpg")
        val written = FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (!written) return null
        return WhatsMediaBean(null, file.name, file.absolutePath, null, "image/jpeg", time, title, file.length())
    }
}
