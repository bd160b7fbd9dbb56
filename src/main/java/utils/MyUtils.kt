package utils

/** MyUtils (log, debug) is the app logger under another name. */
typealias MyUtils = app.analytics.AppLogger
