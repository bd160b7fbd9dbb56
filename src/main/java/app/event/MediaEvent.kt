package app.event

/** EventBus event: a saved or recovered media list changed; type 2 asks the lists to reload. */
data class MediaEvent(val type: Int)
