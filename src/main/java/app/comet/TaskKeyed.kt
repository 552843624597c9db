package app.comet

/**
 * A comet payload that belongs to one chat task.
 */
interface TaskKeyed {
    val taskId: String

    /**
     * True when this payload belongs to the task [taskId].
     */
    fun matchesTask(taskId: String): Boolean = this.taskId == taskId
}
