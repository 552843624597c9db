/*
 * Runs the chat and task search screen. The fragment injects its dependencies, takes a view model
 * scoped to the activity and sends debounced search box text to that model's search. It then draws
 * each TasksViewState as a list plus loading, empty and too-short views, and turns each TasksEvent
 * into navigation or an archive call. The isLoading flag is written while rendering and read by
 * the adapter observer, so the spinner is hidden only once loading has finished. Setup runs in
 * order: injection in onCreate, list and search box in onViewCreated, observers and the focus
 * listener in onStart, and their removal in onStop.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.searchChats

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.ComponentUtils
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.EventsClosedItem
import chat.tasks.item.EventsItem
import chat.tasks.item.SearchMessageInArchiveItem
import chat.tasks.item.SearchMessageItem
import chat.tasks.item.SearchTaskInArchiveItem
import app.debounce.DebounceTextWatcher
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import logging.debug
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.databinding.FragmentSearchChatsBinding
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.chat.tasks.view.TasksFragment
import welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel.SearchChatsTasksViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.commonapp.ui.redesignevents.EventsFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import app.injection.support.PaginationScrollListener
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import res.StringResourceIds
import app.tasks.TaskItemDecoration
import app.tasks.TasksAdapter
import visibility.toVisibility
import text.mask.BaseTextWatcher

class SearchChatsFragment : BaseFragment(ResIdsPrimary.searchChatsLayout) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment and keeps its
     * query between visits; onDestroy and onBackClicked therefore reset the search to an empty
     * string.
     */
    private lateinit var viewModel: SearchChatsTasksViewModel

    @Inject
    lateinit var tasksAdapter: TasksAdapter

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * BindingInflater binds to requireView(), so the binding can only be read while the fragment
     * has a view, between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(BindingInflater(), ComponentUtils.emptyCallback())

    /**
     * Kept so renderState can jump the list back to the top while a new search result is awaited.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Stored so that onStop removes the same listener instance that onStart added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Stored because the injected adapter stays with the fragment across view recreation, so the
     * observer must be unregistered in onDestroyView.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Delay in milliseconds before typed text reaches SearchQueryWatcher.onResult.
     */
    private val debounceMillis = 300L

    /**
     * Starts true and is overwritten from state.isLoadingTasks in updateLoading; while it is true,
     * the adapter callbacks leave the loading view as it is.
     */
    @Volatile
    private var isLoading = true

    /**
     * Passed to PaginationScrollListener as its prefetchDistance.
     */
    private val pageSize = 12

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonApp.appComponent().chatsComponentBuilder()
            .create(requireActivity())
            .injectSearchChats(this)

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchChatsTasksViewModel::class.java)
        // Called on every fragment creation, even when the activity-scoped model already exists.
        viewModel.start()

        // When a result arrives under this key, the current query is rerun if it is non-empty;
        // otherwise the model reloads.
        setFragmentResultListener("RESULT_ARCHIVE_CHAT_KEY") { _, _ ->
            with(viewModel) {
                if (searchQuery.isNotEmpty()) {
                    search(searchQuery)
                } else {
                    reload()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered first because the observer's callbacks call hideLoadingIfNeeded, which
        // reads the binding of the view being destroyed.
        adapterDataObserver?.let(tasksAdapter::unregisterAdapterDataObserver)
        adapterDataObserver = null
        binding.searchChatsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the query held in the shared model so the next visit starts with an empty search.
        viewModel.search("")
    }

    override fun onStart() {
        // Added before observing, and removed in onStop, so focus is requested again on every
        // layout pass while the box is unfocused; showKeyboardOnFocus then raises the keyboard.
        attachLayoutListener()

        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner, which is why
        // onStop removes these observers by hand.
        viewModel.viewState.observe(this, ::renderState)
        viewModel.events.observe(this, ::handleViewEvent)

        super.onStart()
    }

    override fun onStop() {
        binding.transactionsSearchBox.hideKeyboard()
        binding.transactionsSearchBox.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        viewModel.viewState.removeObservers(this)
        viewModel.events.removeObservers(this)

        super.onStop()
    }

    @SuppressLint("CommitTransaction")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchBox()
        setupList()
        bindListeners()
    }

    /**
     * Only the three archive-capable item types call archiveTask; any other item is ignored.
     */
    private fun dispatchAction(item: ChatTaskItem) {
        when (item) {
            is SearchMessageInArchiveItem -> viewModel.archiveTask(item)
            is SearchTaskInArchiveItem -> viewModel.archiveTask(item)
            is EventsClosedItem -> viewModel.archiveTask(item)
        }
    }

    /**
     * Message search hits open with their chatId and searchRequestId, and the archive variant also
     * passes its closed and archived flags. EventsItem opens the events screen with the item's
     * resolved avatar URL. Every other item opens messages by taskId and flags only.
     */
    private fun handleNavigation(it: ChatTaskItem) {
        when (it) {
            is SearchMessageItem -> openMessages(
                query = it.taskId,
                chatId = it.chatId,
                searchRequestId = it.searchRequestId,
            )

            is SearchMessageInArchiveItem -> openMessages(
                query = it.taskId,
                isClosedDialog = it.isClosedDialog,
                isArchivedDialog = it.isArchivedDialog,
                chatId = it.chatId,
                searchRequestId = it.searchRequestId,
            )

            is EventsItem -> {
                val args = EventsFragment.createArgs(
                    avatar = it.resolvedUrl
                )
                val command = NavigationCommand(
                    navController = NavigationHelper.of(this),
                    destinationId = ResourceIds.eventsScreen,
                    args = args,
                )
                navigationManager.navigate(command)
            }

            else -> {
                openMessages(
                    query = it.taskId,
                    isClosedDialog = it.isClosedDialog,
                    isArchivedDialog = it.isArchivedDialog,
                )
            }
        }
    }

    /**
     * A blank query opens the messages screen with no arguments, dropping any chatId or flags; for
     * example, query "" with chatId "42" still navigates without args.
     */
    private fun openMessages(
        query: String = "",
        isClosedDialog: Boolean = false,
        isArchivedDialog: Boolean = false,
        chatId: String = "",
        searchRequestId: String = "",
    ) = if (query.isBlank()) {
        val command = NavigationCommand(
            navController = NavigationHelper.of(this),
            destinationId = ResourceIds.messagesScreen,
        )
        navigationManager.navigate(command)
    } else {
        val args = MessagesFragment.buildOpenArgs(
            value = query,
            chatId = chatId,
            searchRequestId = searchRequestId,
            isClosed = isClosedDialog,
            isArchive = isArchivedDialog,
        )
        val command = NavigationCommand(
            navController = NavigationHelper.of(this),
            destinationId = ResourceIds.messagesScreen,
            args = args,
        )
        navigationManager.navigate(command)
    }

    private fun updateLoading(state: TasksViewState, isSameSize: Boolean) {
        // True for any errorRetryAction other than RetryLoad; in that case the footer with the
        // retry button is visible.
        val hasRetryAction = state.errorRetryAction != RetryAction.RetryLoad
        binding.footerBlock.root.visibility = hasRetryAction.toVisibility()
        isLoading = state.isLoadingTasks

        // The loading view is shown only when the query is non-empty, the footer is hidden and
        // loading is still running. A non-loading state whose size changed enters this branch but
        // leaves the view as renderState set it.
        if (!state.search.isEmptyQuery() && !hasRetryAction && (isLoading || !isSameSize)) {
            if (isLoading) {
                binding.tsLoadingView.show()
            }
        } else {
            binding.tsLoadingView.hide()
        }
    }

    private fun renderState(
        state: TasksViewState,
    ) = with(binding) {
        val isEmptyQuery = state.search.isEmptyQuery()
        val isQueryTooShort = state.search.isQueryTooShort
        debug("$state")

        if (state.isWaitingForSearchResult) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
        val hasRetryAction = !(state.errorRetryAction == RetryAction.RetryLoad)

        // Read before submitList so updateLoading can tell whether the new list has the same size
        // as the one shown.
        val previousItemsCount = tasksAdapter.itemCount

        if (state.isLoadingTasks) {
            tsLoadingView.show()
        } else {
            tsLoadingView.hide()
        }
        if (isEmptyQuery && !isQueryTooShort) {
            emptySearchListView.show()
            tsQueryTooShortLayout.hide()
        } else {
            emptySearchListView.hide()
        }
        if (isQueryTooShort && !isEmptyQuery && state.items.isEmpty()) {
            tsQueryTooShortLayout.show()
            emptySearchListView.hide()
        } else {
            tsQueryTooShortLayout.hide()
        }

        if (state.items.isEmpty() && !isQueryTooShort) {
            emptySearchListView.show()
        } else {
            emptySearchListView.hide()
        }

        tasksAdapter.submitList(state.items)

        updateLoading(state, state.items.size == previousItemsCount)

        // Pull-to-refresh is enabled only when no search is active and errorRetryAction is
        // RetryLoad; resetting isRefreshing on every render stops the refresh spinner.
        refreshLayout.isEnabled = !state.search.isActive && !hasRetryAction
        refreshLayout.isRefreshing = false
    }

    private fun attachLayoutListener() {
        // Requests focus only while the box is unfocused, so repeated layout passes do not keep
        // re-requesting focus.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (!binding.transactionsSearchBox.isFocused) {
                binding.transactionsSearchBox.requestFocus()
            }
        }
        binding.transactionsSearchBox.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun showErrorBanner() {
        // The banner is built on the host activity and shows the generic error string.
        requireActivity().let(::NotificationBanner).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(resources.getString(StringResourceIds.errorMessage))
            show(true)
        }
    }

    private fun handleViewEvent(event: TasksEvent) {
        when (event) {
            is TasksEvent.ArchiveDialogDismissed -> showErrorBanner()
            is TasksEvent.TaskClicked -> handleNavigation(event.item)
            is TasksEvent.TaskArchiveDialogClicked -> dispatchAction((event.item))
            else -> Unit
        }
    }

    private fun hideLoadingIfNeeded() {
        // The isAdded check keeps adapter callbacks that arrive after the fragment is detached
        // from touching the binding.
        if (!isLoading && isAdded) {
            binding.tsLoadingView.hide()
        }
    }

    private fun bindListeners() = with(binding) {
        footerBlock.retryButton.setOnClickListener(::onRetryClicked)
        refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onRetryClicked(
        @Suppress("UNUSED_PARAMETER") v: View,
    ) = viewModel.retry()

    /**
     * Pull-to-refresh resets the search in the view model instead of reloading the current query.
     */
    private fun onRefresh() = viewModel.resetSearch()

    private fun setupList() = with(binding) {
        (context as? TasksFragment.ScrollCallback)?.let { callback ->
            searchChatsRecyclerView.addOnScrollListener(ChatListScrollListener(callback))
        }

        layoutManager = LinearLayoutManager(context)
        searchChatsRecyclerView.layoutManager = layoutManager
        searchChatsRecyclerView.addItemDecoration(TaskItemDecoration(requireContext()))

        val scrollListener = PaginationScrollListener(
            recyclerView = binding.searchChatsRecyclerView,
            prefetchDistance = pageSize,
        )

        // The load-more stream from the scroll listener drives pagination inside the view model.
        viewModel.bindPagination(scrollListener.observeLoadMore())

        // Any change, insertion or removal in the adapter hides the loading view once isLoading is
        // false.
        tasksAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    hideLoadingIfNeeded()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    hideLoadingIfNeeded()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    hideLoadingIfNeeded()
                }
            }.also { adapterDataObserver = it }
        )
        searchChatsRecyclerView.adapter = tasksAdapter
    }

    private fun setupSearchBox() = with(binding) {
        // Uses the platform move transition for the shared element entering this screen.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)

        // This watcher reacts on every keystroke: emptying the box clears the list at once and
        // hides the clear button, while the debounced watcher below handles the actual search.
        transactionsSearchBox.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    clearResults()
                    clearSearchBoxBtn.hide()
                } else {
                    clearSearchBoxBtn.show()
                }
            }
        })

        // Added second, so it receives text changes after the immediate watcher above.
        transactionsSearchBox.addTextChangedListener(SearchQueryWatcher(transactionsSearchBox, debounceMillis))

        endIcon.setOnClickListener(::onBackClicked)
        clearSearchBoxBtn.setOnClickListener(::onClearSearchClicked)
        transactionsSearchBox.setOnFocusChangeListener(::showKeyboardOnFocus)
    }

    private fun onClearSearchClicked(
        @Suppress("UNUSED_PARAMETER") v: View,
    ) = with(binding) {
        transactionsSearchBox.text.clear()
        viewModel.search("")
    }

    inner class SearchQueryWatcher(
        searchBox: EditText,
        debounceMillis: Long,
    ) : DebounceTextWatcher(searchBox, debounceMillis) {

        /**
         * Runs after the debounce delay. Non-empty text starts a search; empty text clears the
         * list again and reloads the unfiltered data.
         */
        override fun onResult(s: String) {
            if (s.isNotEmpty()) {
                viewModel.search(s)
            } else {
                clearResults()
                viewModel.reload()
            }
        }
    }

    /**
     * Resets the query and empties the adapter without starting a search or reload in the view
     * model.
     */
    fun clearResults() {
        viewModel.searchQuery = ""
        tasksAdapter.submitList(emptyList())
    }

    /**
     * Hides the keyboard and clears the shared query before leaving, so the screen does not reopen
     * with the old search.
     */
    private fun onBackClicked(
        @Suppress("UNUSED_PARAMETER") v: View,
    ) = with(binding) {
        transactionsSearchBox.hideKeyboard()
        viewModel.search("")
        requireActivity().onBackPressed()
    }

    private fun showKeyboardOnFocus(
        view: View,
        isFocus: Boolean,
    ) {
        if (isFocus) {
            (view as EditText).showKeyboardAndSelect()
        }
    }

    /**
     * Forwards the vertical scroll delta dy of every scroll event, so the host can react to list
     * scrolling.
     */
    class ChatListScrollListener(
        private val scrollCallback: TasksFragment.ScrollCallback,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollCallback.onVerticalScroll(dy)
        }
    }

    /**
     * Binds the already inflated fragment view instead of inflating a new one; requireView throws
     * if it is called before the view exists.
     */
    class BindingInflater : (Fragment) -> FragmentSearchChatsBinding {

        override fun invoke(fragment: Fragment): FragmentSearchChatsBinding {
            return fragment.requireView().let(FragmentSearchChatsBinding::bind)
        }
    }

    companion object
}
