/*
 * Immutable, covariant pair of a non-null payload and its id string.
 */
package app.event2

data class SimpleEventData<out T : Any>(val data: T, val dataId: String)
