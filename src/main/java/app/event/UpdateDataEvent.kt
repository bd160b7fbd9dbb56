package app.event

/** EventBus event: recorded chats changed; type 1 asks the chat list to reload. */
data class UpdateDataEvent(val type: Int)
