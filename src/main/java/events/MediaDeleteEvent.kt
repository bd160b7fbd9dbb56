package events

/** MediaDeleteEvent is the media-list-changed event [app.event.MediaEvent] under another name. */
typealias MediaDeleteEvent = app.event.MediaEvent
