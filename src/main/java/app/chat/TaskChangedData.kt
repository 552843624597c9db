/*
 * Bundles a task's changed state: client continue and reopen flags, FenviTec state, rating title,
 * status and topic; only taskId and fenviTecState are non-null.
 */
package app.chat

import app.chat.model.TaskTopic
import app.task.TaskStatus
import fenvitec.FenviTec

data class TaskChangedData(
    val taskId: String,
    val canClientContinue: Boolean?,
    val canClientReopen: Boolean?,
    val fenviTecState: FenviTec,
    val ratingButtonsTitle: String?,
    val status: TaskStatus?,
    val topic: TaskTopic?,
)
