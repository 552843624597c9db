/*
 * Reports a task's performer change; the performer may be null.
 */
package app.chat

import app.chat.model.Performer

data class PerformerUpdated(
    val taskId: String,
    val performer: Performer?,
)
