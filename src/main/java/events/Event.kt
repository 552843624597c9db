package events

/**
 * An event of the company feed: the same object as app.events4.Event.
 */
typealias Event = app.events4.Event
