/*
 * Wraps a task search hit from an archived chat as a ChatTaskItem. The SearchResult is converted
 * by toChatMessage() and all six listeners are forwarded unchanged. Unlike the message hits, it
 * overrides nothing, so identity, avatar and matching all come from the base item.
 */
package chat.tasks.item

import welrera.ru.bl.chat.search.SearchResult
import welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.ChatTaskViewType
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent

/**
 * Only the view type SearchResultTaskInArchive sets it apart from SearchTaskItem. It exposes no
 * chatId or searchRequestId.
 */
class SearchTaskInArchiveItem(
    private val searchResult: SearchResult,
    private val viewEventListener: (TasksEvent) -> Unit,
    private val viewArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewArchiveReturnDialogEventListener: (TasksEvent) -> Unit,
    private val viewMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewSelectedMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    private val viewDeselectMassTransferArchiveDialogEventListener: (TasksEvent) -> Unit,
    baseUrl: String
) : ChatTaskItem(
    searchResult.toChatMessage(),
    baseUrl,
    viewEventListener = viewEventListener,
    viewArchiveDialogEventListener = viewArchiveDialogEventListener,
    viewArchiveReturnDialogEventListener = viewArchiveReturnDialogEventListener,
    viewMassTransferArchiveDialogEventListener = viewMassTransferArchiveDialogEventListener,
    viewDeselectMassTransferArchiveDialogEventListener = viewDeselectMassTransferArchiveDialogEventListener,
    viewSelectedMassTransferArchiveDialogEventListener = viewSelectedMassTransferArchiveDialogEventListener,
    viewType = ChatTaskViewType.SearchResultTaskInArchive
)
