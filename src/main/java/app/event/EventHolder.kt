/*
 * Wraps one value; covariant out T lets EventHolder<Sub> pass as EventHolder<Super>.
 */
package app.event

class EventHolder<out T>(val eventData: T)
