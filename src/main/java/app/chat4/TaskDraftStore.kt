package app.chat4

/**
 * Keeps the text a user typed in a task but has not sent yet.
 */
interface TaskDraftStore {
    fun getDraft(taskId: String): String
    fun saveDraft(taskId: String, message: String)
}
