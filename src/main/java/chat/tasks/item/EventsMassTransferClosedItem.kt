/*
 * Task row of the EventsMassTransferClosed view type. Apart from that view type, it hands
 * ChatTaskItem the same arguments, in the same order, as EventsClosedItem.
 */
package chat.tasks.item

import app.task.Task
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent

/**
 * The listeners are matched to ChatTaskItem by position only. Because they share one function
 * type, a swap compiles and silently sends events to the wrong handler.
 */
class EventsMassTransferClosedItem(
    task: Task,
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
    ChatTaskViewType.EventsMassTransferClosed
)
