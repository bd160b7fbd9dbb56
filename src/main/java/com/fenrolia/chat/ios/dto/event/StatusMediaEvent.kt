package com.fenrolia.chat.ios.dto.event

/** EventBus event: the saved copy of the status named name was made (download) or deleted. */
data class StatusMediaEvent(val type: Int, val name: String?) {
    companion object {
        const val TYPE_DOWNLOAD = 1
        const val TYPE_DELETE = 2
    }
}
