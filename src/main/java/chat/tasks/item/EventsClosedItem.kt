/*
 * Task row of the EventsClosed view type. It passes the task, base URL, typing flag and six
 * listeners straight to ChatTaskItem, with baseUrl ahead of assistantTyping, the reverse of this
 * constructor's order.
 */
package chat.tasks.item

import app.task.Task
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent

/**
 * These arguments reach ChatTaskItem by position, and all six listeners share the type
 * (TasksEvent) -> Unit. Reordering either list would route events to the wrong handler with no
 * compile error.
 */
class EventsClosedItem(
    task: Task,
    private val searchRequestId: String,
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
    ChatTaskViewType.EventsClosed
)
