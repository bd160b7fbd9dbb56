package app.analytics

/** PrefsStore is the app settings store [Prefs] under the name the ad code uses. */
typealias PrefsStore = Prefs
