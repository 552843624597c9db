/*
 * Turns a RecyclerView view type number into a new row holder for the chats list. The number is
 * resolved through ChatTaskViewType.fromType. Headers, the indentation row and the loader each get
 * their own holder, and all task and search-hit kinds share ChatTaskViewHolder.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder

import android.view.ViewGroup
import javax.inject.Inject

/**
 * Creates the chats list rows by view type: task and search-hit rows, section headers, the
 * indentation before the mass-archive block and the next-page loader.
 */
class TaskViewHolderFactory @Inject constructor() {

    /**
     * The when covers every kind plus null with no else, so a kind added to ChatTaskViewType won't
     * compile here until it has a branch.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseTaskViewHolder =
        when (ChatTaskViewType.fromType(viewType)) {
            ChatTaskViewType.ActiveClosedDialoguesHeader,
            ChatTaskViewType.SearchResultHeader -> TaskHeaderViewHolder.create(parent)
            ChatTaskViewType.ListIndentationMassArchive -> TaskIndentationViewHolder.create(parent)
            ChatTaskViewType.LoadingPage -> TaskLoadingViewHolder.create(parent)
            ChatTaskViewType.Task,
            ChatTaskViewType.Events,
            ChatTaskViewType.EventsClosed,
            ChatTaskViewType.EventsMassTransferClosed,
            ChatTaskViewType.TaskArchiveReturnDialog,
            ChatTaskViewType.SearchResultTask,
            ChatTaskViewType.SearchResultTaskInArchive,
            ChatTaskViewType.SearchResultMessage,
            ChatTaskViewType.SearchResultMessageInArchive -> ChatTaskViewHolder.create(parent)
            // A number no kind has, such as 13, fails right away with that number in the message.
            null -> throw IllegalArgumentException("Unknown chats list view type: $viewType")
        }
}
