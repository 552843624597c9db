/*
 * Optional event message and id, both defaulting to null.
 */
package app.task

data class EventTask(
    val eventMessage: String? = null,
    val eventId: String? = null
)
