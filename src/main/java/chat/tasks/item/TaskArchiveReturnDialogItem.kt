/*
 * Task row of the TaskArchiveReturnDialog view type that also exposes a search request id and its
 * first message's id.
 */
package chat.tasks.item

import app.task.Task
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent

class TaskArchiveReturnDialogItem(
    task: Task,
    val searchRequestId: String,
    private val viewEventListener: (TasksEvent) -> Unit,
    private val viewArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewArchiveReturnDialogEventListener: (TasksEvent) -> Unit,
    private val viewMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewSelectedMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewDeselectMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    assistantTyping: Boolean,
    baseUrl: String,
) : ChatTaskItem(
    task,
    baseUrl,
    assistantTyping,
    viewEventListener,
    viewArchiveDialogEventListener,
    viewArchiveReturnDialogEventListener,
    viewMassTransferArchiveDialogEventListener,
    viewSelectedMassTransferArchiveDialogEventListener,
    viewDeselectMassTransferArchiveDialogEventListener,
    ChatTaskViewType.TaskArchiveReturnDialog
) {
    /**
     * Returns the id of the first message, not its text, or an empty string when the task has no
     * messages.
     */
    fun getFirstMessageText(): String {
        return if (task.messages.isNotEmpty()) {
            task.messages.first().id
        } else {
            ""
        }
    }

    /**
     * The public val already produces a JVM getter named getSearchRequestId. This function is
     * renamed for the JVM to avoid a clashing signature, while Kotlin callers still see both.
     */
    @JvmName("searchRequestIdOf") fun getSearchRequestId(): String {
        return searchRequestId
    }
}
