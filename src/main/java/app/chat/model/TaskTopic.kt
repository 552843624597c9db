/*
 * Immutable caption paired with a color stored as a plain Int.
 */
package app.chat.model

data class TaskTopic(
        val color: Int = 0,
        val caption: String = ""
)
