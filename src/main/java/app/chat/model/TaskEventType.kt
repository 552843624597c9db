package app.chat.model

/**
 * Type of a system event in a task's history; the details of each are built by
 * SystemMessageFactory.
 */
enum class TaskEventType(val value: String) {
    TASK_AUTO_CLOSED("TaskAutoClosed"),
    TASK_CLOSED("TaskClosed"),
    TASK_RATED("TaskRated"),
    SUBTASK_CREATED("SubTaskCreated"),
    TASK_RATING_IGNORED("TaskRatingIgnored"),
    TASK_RESUMED("TaskResumed"),
    CREATED_BY_TASK("CreatedByTask"),
    UNKNOWN("Unknown");

    companion object {
        /** A null or unrecognized event type gives UNKNOWN. */
        fun fromString(value: String?): TaskEventType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
