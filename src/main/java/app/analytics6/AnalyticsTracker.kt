package app.analytics6

/** The app's analytics tracker, under the name the screens and modules inject it by. */
typealias AnalyticsTracker = CommandListener
