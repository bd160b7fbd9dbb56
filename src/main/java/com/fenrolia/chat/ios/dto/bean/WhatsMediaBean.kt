package com.fenrolia.chat.ios.dto.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A media file row: media kept from chat notifications (AppDatabase) or a file saved from the web
 * client (WhatsWebDatabase).
 */
data class WhatsMediaBean(
    val dbId: Long?,
    val name: String?,
    val path: String?,
    val uri: String?,
    /** MIME type. */
    val mimeType: String?,
    val time: Long,
    /** The chat the media came from, if known. */
    val title: String?,
    val size: Long?
) {
    /** Section header of the deleted-media list: the day of [time]. */
    fun getSuspensionTag(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))

    fun isShowSuspension(): Boolean = true
}
