/*
 * Keeps one draft message per task through PreferencesStorage's encrypted-string methods, using
 * the task id directly as the key.
 */
package chat

import app.chat4.TaskDraftStore
import app.formatting.PreferencesStorage

class TaskMessageStorage(private val sharedPreferencesUtils: PreferencesStorage) : TaskDraftStore {
    override fun getDraft(taskId: String): String = sharedPreferencesUtils.getEncryptedString(taskId)

    override fun saveDraft(taskId: String, message: String) {
        sharedPreferencesUtils.putEncryptedString(taskId, message)
    }
}
