/*
 * Turns a task event type and its raw event data into TaskDetails. Rated, auto-closed,
 * subtask-created and created-by-task events get objects that keep the data together with the
 * shared Gson, while the other types map to shared singletons that ignore the data.
 */
package welrera.ru.bl.chat.model.message

import app.chat.model.TaskEventType
import com.google.gson.Gson

class SystemMessageFactory(private val gson: Gson) {

    /**
     * The when is an expression over the enum, so a new TaskEventType fails to compile until it
     * gets a branch here.
     */
    fun create(systemMessageType: TaskEventType, eventData: String): TaskDetails {
        return when (systemMessageType) {
            TaskEventType.TASK_AUTO_CLOSED -> TaskAutoClosedDetails(eventData, gson)
            TaskEventType.TASK_CLOSED -> TaskCancelledDetails
            TaskEventType.TASK_RATED -> TaskRatingDetails(eventData, gson)
            TaskEventType.SUBTASK_CREATED -> SubTaskCreatedDetails(eventData, gson)
            TaskEventType.TASK_RATING_IGNORED -> TaskEvaluationIgnoredDetails
            TaskEventType.TASK_RESUMED -> EmptyDetails
            TaskEventType.CREATED_BY_TASK -> CreatedByTaskDetails(eventData, gson)
            TaskEventType.UNKNOWN -> UnknownSystemMessageDetails
        }
    }
}
