/*
 * Turns repository search states into DocsStorageViewState values for the view model. A loaded
 * result becomes document items with day headers and, when more pages exist, a trailing loading
 * item. Loading and error states produce empty lists with different loading and retry flags. Each
 * document item gets the progress entry for its download URL and the listener that the view model
 * installs in viewEventListener.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import app.chat.model.AttachedFile
import documents.Document
import app.files.DownloadFileInProgressState
import app.formatting.DateUtils
import chat.items.ChatItem
import chat.items.DateHeaderItem
import chat.items.DocumentItem
import chat.items.LoadingPageItem
import welrera.ru.bl.chat.docsStorage.SearchState
import welrera.ru.bl.chat.docsStorage.SearchRetryAction
import java.util.Date

class DocsStorageViewStateMapper(private val baseUrl: String) {

    /**
     * Must be set before the first Loaded state is mapped; DocsStorageViewModel.initialize sets
     * it, and reading it while unset throws.
     */
    lateinit var viewEventListener : (DocsStorageEvent) -> Unit

    /**
     * HasDocumentsCheckResult throws IllegalStateException here; the view model turns that state
     * into Optional.Empty before calling this method.
     */
    fun mapState(
        repositoryState         : SearchState,
        filteringState          : DocsStorageFilteringState,
        urlsBeingDownloaded     : Map<String, DownloadFileInProgressState>
    ) = when (repositoryState) {
        is SearchState.Loaded    -> buildViewState(repositoryState, filteringState, urlsBeingDownloaded)
        is SearchState.Loading   -> buildLoadingViewState(filteringState)
        is SearchState.ErrorStateWithRetry       -> buildErrorViewState(repositoryState, filteringState)
        is SearchState.HasDocumentsCheckResult -> error("HasDocumentsCheckResult should be handled in the ViewModel class!")
    }

    private fun buildViewState(
        docsState: SearchState.Loaded,
        filteringState: DocsStorageFilteringState,
        urlsBeingDownloaded: Map<String, DownloadFileInProgressState>
    ): DocsStorageViewState {
        val chatItems = addDateSeparators(
                docsState.documents.map { DocumentItem(it, urlsBeingDownloaded[it.downloadUrl()], it.downloadUrl(), viewEventListener) })
        // Added before the emptiness checks below, so nothing found is reported only when there
        // are no documents and no further page.
        if (docsState.isNextPageAvailable) {
            chatItems.add(LoadingPageItem())
        }

        return DocsStorageViewState(
                items = chatItems,
                showLoading = false,
                forceHideLoading = chatItems.isEmpty(),
                nothingIsFound = chatItems.isEmpty(),
                filteringState = filteringState,
                errorRetryAction = SearchRetryAction.Refresh
        )
    }

    private fun addDateSeparators(items: List<ChatItem>): MutableList<ChatItem> {
        val result = mutableListOf<ChatItem>()

        // Starts at the current moment, so the first document dated before now gets a header. A
        // header is added whenever an item's day is earlier than the last header's day, which fits
        // a list ordered newest first: the days today, yesterday, yesterday and three days ago
        // give three headers. A document dated later than the current header gets none.
        var dateHeaderDate = Date()

        items.forEach { item ->

            if (item is DocumentItem) {
                val itemDate = DateUtils.truncateDateToDay(item.getDate())
                if (itemDate.before(dateHeaderDate)) {
                    result.add(DateHeaderItem(itemDate))
                    dateHeaderDate = itemDate
                }
            }
            result.add(item)
        }
        return result
    }

    private fun buildLoadingViewState(filteringState: DocsStorageFilteringState): DocsStorageViewState {
        return DocsStorageViewState(
                items = emptyList(),
                showLoading = true,
                forceHideLoading = false,
                nothingIsFound = false,
                filteringState = filteringState,
                errorRetryAction = SearchRetryAction.Refresh
        )
    }

    /**
     * An error clears the items, hides loading and keeps the repository's retry action.
     */
    private fun buildErrorViewState(errorState: SearchState.ErrorStateWithRetry, filteringState: DocsStorageFilteringState): DocsStorageViewState {
        return DocsStorageViewState(
                items = emptyList(),
                showLoading = false,
                forceHideLoading = true,
                nothingIsFound = false,
                filteringState = filteringState,
                errorRetryAction = errorState.retryAction
        )
    }

    /**
     * The same URL is used to look up download progress and is handed to each item.
     */
    private fun Document.downloadUrl(): String =
            AttachedFile.buildUrl(baseUrl, header.taskId, details.messageId, header.id)
}
