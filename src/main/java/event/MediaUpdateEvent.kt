package event

/** MediaUpdateEvent is the media-list-changed event [app.event.MediaEvent] under another name. */
typealias MediaUpdateEvent = app.event.MediaEvent
