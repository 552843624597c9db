/*
 * Closed set of one-off events for the task list screens, so a when over them can be exhaustive.
 * Item events carry the clicked ChatTaskItem, and events without data are singletons. Only
 * TaskClicked exposes taskId publicly. The other taskId copies are private, and because they sit
 * outside the constructor they take no part in equals, hashCode or toString.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

import chat.tasks.item.ChatTaskItem

sealed class TasksEvent {
    data class TaskClicked(val item: ChatTaskItem): TasksEvent() {
        val taskId: String = item.taskId
    }

    data class ShowMassTransferArchiveError(val error: String) : TasksEvent()

    object ArchiveDialogShown : TasksEvent()

    object ArchiveDialogDismissed : TasksEvent()

    data class TaskArchiveDialogClicked(val item: ChatTaskItem) : TasksEvent() {
        private val taskId: String = item.taskId
    }

    data class TaskArchiveReturnDialogClicked(val item: ChatTaskItem) : TasksEvent() {
        private val taskId: String = item.taskId
    }

    data class TaskArchiveMassTransferDialogClicked(val item: ChatTaskItem) : TasksEvent() {
        private val taskId: String = item.taskId
    }

    data class TaskSelectedArchiveMassTransferDialogClicked(val item: ChatTaskItem) : TasksEvent() {
        private val taskId: String = item.taskId
    }

    data class TaskDeselectArchiveMassTransferDialogClicked(val item: ChatTaskItem) : TasksEvent() {
        private val taskId: String = item.taskId
    }

    object ScrollToTopRequested : TasksEvent()
}
