/*
 * Reports a task's new status and its date; either may be null.
 */
package app.chat

import app.task.TaskStatus
import java.util.Date

data class StatusUpdated(
    val taskId: String,
    val status: TaskStatus?,
    val statusDate: Date?,
)
