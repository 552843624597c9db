package app.comet

/**
 * Base type of every comet message decoded by CometClientFactory's Gson: the "NotificationName"
 * label picks the subtype, and a message that cannot be decoded is kept as an EnvelopeHolder.
 * Subscribers tell the messages apart by their subtype.
 */
abstract class BasePayload
