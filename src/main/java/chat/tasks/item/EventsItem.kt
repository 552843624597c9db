/*
 * Task row of the Events view type. It passes the task, base URL and six listeners to ChatTaskItem
 * but no typing flag.
 */
package chat.tasks.item

import app.task.Task
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent

/**
 * Once assistantTyping is skipped, the remaining arguments must be named. Passed by position,
 * viewEventListener would land in the Boolean assistantTyping slot and fail to compile.
 */
class EventsItem(
    task: Task,
    private val viewEventListener: (TasksEvent) -> Unit,
    private val viewArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewArchiveReturnDialogEventListener: (TasksEvent) -> Unit,
    private val viewMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewSelectedMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewDeselectMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    baseUrl: String,
) : ChatTaskItem(
    task,
    baseUrl,
    // assistantTyping keeps its default value
    viewEventListener = viewEventListener,
    viewArchiveDialogEventListener = viewArchiveDialogEventListener,
    viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
    viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
    viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
    viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
    viewType = ChatTaskViewType.Events
)
