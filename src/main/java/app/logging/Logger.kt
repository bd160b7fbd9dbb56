package app.logging

/** Logger (read as `Logger.instance.log(priority, msg)`) is the app logger under another name. */
typealias Logger = app.analytics.AppLogger
