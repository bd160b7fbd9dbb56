package app.analytics

/** AdLog is the ad code's name for the app logger. */
typealias AdLog = AppLogger
