/*
 * Turns the chat message repository and the search manager into one LiveData screen state plus a
 * stream of one-shot chat events. setMessageContext must run before viewState is first read,
 * because that first read passes the context to the repository, subscribes to both streams and
 * starts the first load. Repository ChatViewState and SearchData emissions are mapped to Optional
 * states. Empty results are dropped, and side effects along the way are posted as
 * ChatMessagesEvent values. An error state stores its ChatAction so retryLastAction can replay it,
 * and every Rx subscription is released in onCleared.
 */
package welrera.ru.commonapp.ui.chat.messages.viewModel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.provider2.ChatStateController
import app.chat4.TaskDraftStore
import app.chat.di.ChatInteractor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import kotlinx.coroutines.launch
import logging.errorThrowable
import logging.errorThrowableMessage
import app.files.ActFile
import app.files.UploadStateProvider
import welrera.ru.baseComponent.mvvm.Optional
import welrera.ru.baseComponent.mvvm.SingleEventLiveData
import welrera.ru.bl.chat.messages.ChatAction
import welrera.ru.bl.chat.messages.ChatMessageParams
import welrera.ru.bl.chat.messages.ChatMessagesRepository
import welrera.ru.bl.chat.messages.ChatViewState
import welrera.ru.bl.chat.model.message.ForwardedFile
import welrera.ru.bl.chat.search.ChatSearchManager
import welrera.ru.bl.chat.search.SearchData
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.di.factory2.SearchAction
import app.di.factory2.SearchNavigator
import app.injection.support.PaginationScrollListener
import java.util.concurrent.TimeUnit

/**
 * viewStateMapper holds the current state that highlighting, restoring and retry states are built
 * from. Its listener is attached in setMessageContext.
 */
class MessagesViewModel(
    private val messagesRepository: ChatMessagesRepository,
    private val unsentMessageRepository: TaskDraftStore,
    private val searchRepository: ChatSearchManager,
    private val chatInteractor: ChatInteractor,
    private val chatStatePublisher: ChatStateController,
    private val viewStateMapper: MessagesViewStateMapper,
    private val searchNavigator: SearchNavigator,
    private val mediaChooserListener: UploadStateProvider
) : ViewModel() {

    /**
     * Copied from the context only in setMessageContext. It is sent as isArchive with search
     * requests and with search next-page loads, and archiveDialog and unarchiveDialog do not
     * change it.
     */
    private var isArchived: Boolean = false

    /**
     * Reading this before setMessageContext throws UninitializedPropertyAccessException, so the
     * lazy state holder, archiveDialog and unarchiveDialog all need setMessageContext to have run
     * first.
     */
    @Volatile
    private lateinit var messageContext: ChatMessageParams

    val viewEvents: LiveData<ChatMessagesEvent>

    get() = _viewEvents
    /**
     * Written with postValue, so events can come from any thread, including the io thread that
     * search mapping runs on.
     */
    private val _viewEvents = SingleEventLiveData<ChatMessagesEvent>()

    val viewState: LiveData<MessagesViewState>
        get() = viewStateLiveDataHolder
    /**
     * The first read of viewState runs initializeMessageContext exactly once. Subscriptions and
     * the first load therefore start only when the screen first asks for state.
     */
    private val viewStateLiveDataHolder by lazy {
        initializeMessageContext()
        viewStateLiveData
    }

    /**
     * Holds the last published state. The typing timer, markArchived and markUnarchived read it
     * back to build the next state.
     */
    private val viewStateLiveData = MutableLiveData<MessagesViewState>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds at most one pending restore timer; scheduleViewStateUpdate disposes the old one before
     * starting another.
     */
    private var timerDisposable: Disposable? = null

    private var mediaListSubscription: Disposable? = null

    /**
     * Written by showErrorState, which can run on the io thread during search mapping, and read by
     * retryLastAction on the caller's thread. The default makes a retry do nothing until an error
     * has been recorded.
     */
    @Volatile
    private var retryAction: ChatAction = ChatAction.ScrollToBottomAction


    fun publishDraftState() = chatStatePublisher.setVisibleTask(messagesRepository.taskId)

    fun startMediaChooserListener(){
        viewModelScope.launch {
            // The Rx subscription is stored in the field and disposed in onCleared; it is not
            // bound to the coroutine. Only upload results for this request code with a non-empty
            // file list reach the view.
            mediaListSubscription = mediaChooserListener
                .getUploadStates()
                .filter { it.requestCode == "chat_file_request_code" }
                .map {
                    it.files
                }
                .filter {
                    it.isNotEmpty()
                }
                .subscribe({ files ->

                    postViewEvent(ChatMessagesEvent.MediaChooserFilesReceived(files))

                }, {
                    // After an error the Rx stream terminates, so no later files are delivered on
                    // this subscription.
                    errorThrowable(this, it)
                })
        }
    }

    fun setMessageContext(messageContext: ChatMessageParams) {
        this.messageContext = messageContext
        isArchived = messageContext.isArchived
        // From here on, events raised by the mapper go through onViewEvent, which may consume them
        // before they reach the view.
        viewStateMapper.attachListener(::onViewEvent)

        val draft = unsentMessageRepository.getDraft(taskId = messageContext.taskId)

        // A draft is restored only when all three hold: the flag is set, taskId is non-empty and
        // the stored draft is non-empty.
        if (messageContext.restoreUnsentText && !messageContext.taskId.isNullOrEmpty() && !draft.isNullOrEmpty()) {
            postViewEvent(ChatMessagesEvent.LoadUnsentText(draft))
        }
    }

    fun subscribeToPagination(paginationObservable: Observable<PaginationScrollListener.LoadMorePagesInfo>) {
        paginationObservable
            .subscribe {
                val totalItemsCount = it.currentItemsCount
                val direction = it.direction
                // A zero item count means there is nothing to page from, so the request is
                // ignored.
                if (totalItemsCount == 0) return@subscribe

                // Any direction other than NEXT loads the previous page. Both paths pass the
                // current searchRequestId, so pages stay within the active search.
                if (direction == PaginationScrollListener.Direction.NEXT) {
                    messagesRepository.loadNextPage(searchRepository.searchRequestId)
                } else
                    messagesRepository.loadPreviousPage(searchRepository.searchRequestId)

            }.addTo()
    }

    fun resetSearch() = searchRepository.setNothingFound()

    /**
     * The order is: drop the search results, reset the navigator's position, then reopen the task
     * without a highlight.
     */
    fun stopSearch() {
        searchRepository.clearSearch()
        searchNavigator.resetSearch()
        messagesRepository.openTask()
    }

    fun closeChat() = messagesRepository.cancelTask()

    fun deleteLocalMessage(messageLocalId: String) = messagesRepository.deleteMessage(messageLocalId)

    fun onSearchNavigation() {
        // Moves backwards through the results. Only a HighlightMessage action leads to any work.
        when (val action = searchNavigator.previous()) {
            is SearchAction.HighlightMessage -> {
                handleSearchNavigation(action)
            }
            else -> {
            }
        }
    }

    fun handleSearchReset() {
        // Moves forwards through the results; it also runs when mapSearchState gets a
        // PendingAction. When the end of the list is reached, the mapper's current state is
        // republished unchanged.
        when (val action = searchNavigator.next()) {
            is SearchAction.HighlightMessage -> handleSearchNavigation(action)
            is SearchAction.EndOfListAction -> publishState(viewStateMapper.getCurrentState())
            else -> {
                // not handle
            }
        }
    }

    fun clearDraftAndRefresh() {
        // Also runs as the retry for ReloadAction.
        messagesRepository.startQuestion()
        messagesRepository.initialize()
    }


    fun dismissSearch() = messagesRepository.reopenTask()

    fun cancelMessageSending(messageLocalId: String) = messagesRepository.resendMessage(messageLocalId)

    fun retryLastAction() {
        // retryAction is not cleared afterwards, so calling again repeats the same action. For
        // example, a search error maps to showErrorState(RetryAction), after which this method
        // calls retrySearch.
        when (val action = retryAction) {
            is ChatAction.ScrollToBottomAction -> {
                // Nothing to retry.
            }
            is ChatAction.RetryAction -> {
                searchRepository.retrySearch()
            }
            is ChatAction.ReloadAction -> clearDraftAndRefresh()
            is ChatAction.LoadNextPageAction -> {
                messagesRepository.loadNextPage(searchRequestId = searchRepository.searchRequestId)
            }
            is ChatAction.LoadPreviousPageAction -> {
                messagesRepository.loadPreviousPage(searchRequestId = searchRepository.searchRequestId)
            }
            is ChatAction.LoadFirstPageAction -> {
                messagesRepository.openTask(taskGuid = action.taskId)
            }
            is ChatAction.LoadPageAtMessageAction -> {
                messagesRepository.openMessageFromSearch(action.taskId, action.searchRequestId, action.searchMessageId)
            }
        }
    }

    fun submitSearchQuery(query: String) {
        // Loading is switched on before the branch, even for a blank query. A query such as "  "
        // clears the highlight instead of sending a request.
        messagesRepository.setLoading(isLoading = true)
        if (query.isBlank()) {
            messagesRepository.clearHighlight()
        } else {
            searchRepository.startSearchRequest(query, messagesRepository.taskId, isArchive = isArchived)
        }
    }

    fun updateDraftText(text: String) = messagesRepository.sendText(text)

    fun sendMessageWithAttachments(text: String, fileUris: List<ActFile>, forwardedFiles: List<ForwardedFile> = emptyList()) {
        messagesRepository.sendTextWithFiles(text, fileUris, forwardedFiles)
    }

    fun refreshChat() = messagesRepository.notifyTyping()

    /**
     * The repositories are shut down before the local Rx subscriptions. Once compositeDisposable
     * is disposed, anything added to it later is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        searchRepository.dispose()
        messagesRepository.disposeAll()
        chatStatePublisher.clearVisibleTask()
        mediaListSubscription.disposeIfNotDisposed()
        timerDisposable.disposeIfNotDisposed()
        compositeDisposable.dispose()
    }

    fun saveUnsentMessage(taskId: String, unsentText: String) {
        unsentMessageRepository.saveDraft(taskId, unsentText)
    }

    fun archiveDialog() {
        // On success the state flags are flipped locally. Errors go to an empty consumer, so a
        // failure leaves the state unchanged.
        chatInteractor.setDialogArchive(messageContext.taskId).applyCompletableSchedulers()
            .subscribe({ markArchived() }, {})
            .addTo()
    }

    fun unarchiveDialog() {
        chatInteractor.setDialogUnarchive(messageContext.taskId).applyCompletableSchedulers()
            .subscribe({ markUnarchived() }, {})
            .addTo()
    }

    fun stopChatStatePublishing() {
        chatStatePublisher.clearVisibleTask()
    }


    private fun MessagesViewState.wrap(): Optional<MessagesViewState> = Optional.Value(this)
    /**
     * This cast throws ClassCastException for Optional.Empty, so each caller filters on isValue
     * first.
     */
    private fun Optional<MessagesViewState>.unwrap(): MessagesViewState = (this as Optional.Value<MessagesViewState>).value

    /**
     * Returns CompositeDisposable.add's result, which is false when the container is already
     * disposed.
     */
    private fun Disposable.addTo(): Boolean = compositeDisposable.add(this)

    /**
     * The repository gets the context first, then both streams are subscribed, and only then is
     * the initial open or initialize request sent.
     */
    private fun initializeMessageContext() {
        messagesRepository.setMessageContext(messageContext)
        subscribeToRepositories()
        sendDraftMessage()
    }

    private fun subscribeToRepositories() {
        // Remote states are mapped on the thread that emits them, and only publishing is moved to
        // the main thread.
        messagesRepository
            .messageEvents
            .transformRemoteStates(
                messageContext.transferToArchiveDialog,
                messageContext.transferToClosedDialog
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::publishViewState,
                { errorThrowableMessage(this, it, "Messages repository error") }
            ).addTo()

        // Search results are subscribed to on io, so mapSearchState and its side effects run there
        // before publishing moves to main.
        searchRepository
            .results()
            .subscribeOn(Schedulers.io())
            .transformSearchStates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::publishViewState,
                { errorThrowableMessage(this, it, "Search repository error") }
            ).addTo()
    }

    private fun sendDraftMessage() {
        with(messageContext) {
            // A non-blank searchMessageId wins over taskId. For example, taskId "a" with a blank
            // searchMessageId calls openTask("a"), and when both are blank the repository is
            // initialized.
            when {
                searchMessageId.isNullOrBlank().not() ->
                    messagesRepository.openMessageFromSearch(taskId, searchRequestId, searchMessageId)
                taskId.isNullOrBlank().not() -> messagesRepository.openTask(taskId)
                else -> messagesRepository.initialize()
            }
        }
    }

    private fun handleSearchNavigation(event: SearchAction.HighlightMessage) {

        // The next page of results is requested first, so results keep arriving while the view
        // moves through the current ones.
        if (event.loadNextSearchResultPage) {
            searchRepository.loadNextPage(isArchive = isArchived)
        }

        // A message already in the mapper's list is highlighted in place. Otherwise the repository
        // loads the page around it, and the highlight comes with that load.
        if (viewStateMapper.containsMessage(event.highlightedMessageId)) {
            publishState(
                viewStateMapper.highlightSearchResult(
                    event.highlightedMessageId,
                    event.highlightedMessagePosition
                )
            )
        } else {
            messagesRepository.openMessageFromSearch(
                searchRequestId = event.searchId,
                searchMessageId = event.highlightedMessageId
            )
        }
    }

    private fun showErrorState(action: ChatAction): MessagesViewState {
        // The action is stored before the retry state is built, so the retry button always matches
        // the error on screen.
        retryAction = action
        return viewStateMapper.onRetry(action)
    }

    private fun Observable<ChatViewState>.transformRemoteStates(
        transferToArchiveDialog: Boolean,
        transferToClosedDialog: Boolean
    ): Observable<MessagesViewState> {
        // The archive and closed flags are taken once, at subscribe time, from the message
        // context.
        return compose { upstream ->
            upstream.map { remoteState ->
                mapRemoteState(
                    remoteState,
                    transferToArchiveDialog,
                    transferToClosedDialog
                )
            }
                .filter { optionalViewState -> optionalViewState.isValue() }
                .map { optionalViewState -> optionalViewState.unwrap() }
        }
    }

    private fun Observable<SearchData>.transformSearchStates(): Observable<MessagesViewState> {
        return compose { upstream ->
            upstream.map { repositoryState -> mapSearchState(repositoryState) }
                .filter { optionalViewState -> optionalViewState.isValue() }
                .map { optionalViewState -> optionalViewState.unwrap() }
        }
    }

    private fun mapRemoteState(
        remoteState: ChatViewState,
        transferToArchiveDialog: Boolean,
        transferToClosedDialog: Boolean,
    ): Optional<MessagesViewState> {
        // Side effects run in the order written below, and their events are posted before the
        // mapped state is returned.
        return when (remoteState) {
            is ChatViewState.ErrorWithRetryState -> {
                showErrorState(remoteState.retryAction).wrap()
            }
            is ChatViewState.TaskAndMessagesState -> {
                if (remoteState.isRedirectedToExistingTask) {
                    postViewEvent(ChatMessagesEvent.ShowDialog)
                }

                if (remoteState.assistantTypingState.isValue()) {
                    // The value is used as a delay in milliseconds, after which the mapper
                    // restores the state.
                    scheduleViewStateUpdate(remoteState.assistantTypingState.value)
                }

                if (remoteState.reopenTaskInfo.isValue()) {
                    postViewEvent(ChatMessagesEvent.ShowReopenTaskNotification(remoteState.reopenTaskInfo.message))
                }

                if (remoteState.isReadyToMessaging) {
                    postViewEvent(ChatMessagesEvent.OpenMediaChooser)
                }

                viewStateMapper.updateState(
                    remoteState = remoteState,
                    searchState = searchNavigator.state,
                    highlightedMessagePosition = searchNavigator.currentIndex,
                    totalSearchResults = searchNavigator.resultCount,
                    transferToArchiveDialog = transferToArchiveDialog,
                    transferToClosedDialog = transferToClosedDialog
                ).wrap()
            }
            is ChatViewState.ErrorWithCodeState -> {
                postViewEvent(ChatMessagesEvent.DisplayError(remoteState.errorCode))
                // Only an error event is raised here; the current screen state stays as it is.
                Optional.Empty
            }
        }
    }

    private fun mapSearchState(searchState: SearchData): Optional<MessagesViewState> {
        // The navigator updates itself from the SearchData and returns an action. Only ErrorAction
        // and LoadingAction produce a state; the others trigger work and yield Empty.
        return when (val result = searchNavigator.onSearchStateChanged(searchState)) {
            is SearchAction.ErrorAction -> showErrorState(ChatAction.RetryAction).wrap()
            is SearchAction.LoadingAction -> viewStateMapper.resetSearch().wrap()
            is SearchAction.LoadMessagesFromSearchResult -> {
                messagesRepository.openMessageFromSearch(
                    searchRequestId = result.searchId,
                    searchMessageId = result.highlightedMessageId
                )
                Optional.Empty
            }
            is SearchAction.PendingAction -> {
                handleSearchReset()
                Optional.Empty
            }
            is SearchAction.ClearAction -> {
                messagesRepository.clearHighlight()
                Optional.Empty
            }
            else -> Optional.Empty
        }
    }

    private fun scheduleViewStateUpdate(delayMillis: Long) {
        // Only the latest delay counts. For example, with a 3000 ms timer pending and a 1000 ms
        // request arriving, the first timer is cancelled and only the second fires.
        timerDisposable.disposeIfNotDisposed()

        timerDisposable = Single.timer(delayMillis, TimeUnit.MILLISECONDS)
            .applyObservableSchedulers()
            .subscribe {
                // The non-null assertion assumes a state was published before the timer fires.
                val currentState: MessagesViewState = viewStateLiveData.value!!
                publishState(viewStateMapper.restoreState(currentState))
                timerDisposable.disposeIfNotDisposed()
            }
    }

    private fun onViewEvent(event: ChatMessagesEvent) {
        // Rating and cancel events go to the repository, and every other event is forwarded to the
        // view.
        when (event) {
            is ChatMessagesEvent.FenviTecTask -> messagesRepository.rateTask(event.buttonInfo)
            is ChatMessagesEvent.CancelTask -> messagesRepository.cancelTask()
            else -> postViewEvent(event)
        }
    }

    /**
     * Set at once on the main thread, so a later publishViewState is not overwritten by an older
     * posted state; posted from the io thread the search mapping runs on.
     */
    private fun publishState(viewState: MessagesViewState) =
        if (Looper.myLooper() == Looper.getMainLooper()) publishViewState(viewState)
        else viewStateLiveData.postValue(viewState)

    private fun postViewEvent(event: ChatMessagesEvent) = _viewEvents.postValue(event)

    @Synchronized
    private fun publishViewState(viewState: MessagesViewState) {
        viewStateLiveData.value = viewState
    }

    private fun markArchived() {
        val value = viewStateLiveData.value
        // When no state has been published the value stays null. Otherwise the archive offer is
        // turned off and the closed-dialog flag is turned on.
        viewStateLiveData.value = value?.copy(
            transferToArchiveDialog = false,
            transferToClosedDialog = true,
        )
    }

    private fun markUnarchived() {
        val value = viewStateLiveData.value
        // Mirrors markArchived: the archive offer is turned back on and the closed-dialog flag is
        // turned off.
        viewStateLiveData.value = value?.copy(
            transferToArchiveDialog = true,
            transferToClosedDialog = false,
        )
    }
}
