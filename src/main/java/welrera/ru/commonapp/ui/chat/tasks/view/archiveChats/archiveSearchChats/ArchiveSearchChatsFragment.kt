/*
 * Shows a searchable list of archived chats. Text typed into the search box reaches the view model
 * through a debounced watcher, and each view state is drawn into the adapter, the empty and footer
 * panels, the loader and swipe-refresh. onCreate injects dependencies and gets a view model scoped
 * to the activity, so the query outlives this fragment. onViewCreated wires the views, and
 * onStart/onStop attach and detach the state and event observers. Item clicks come back as view
 * events and become navigation or an unarchive request. The volatile isLoading flag is written by
 * state rendering and read by the adapter observer that hides the loader once items arrive.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ComponentUtils
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.EventsItem
import chat.tasks.item.SearchMessageItem
import chat.tasks.item.TaskArchiveReturnDialogItem
import javax.inject.Inject
import logging.debug
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.chat.tasks.view.TasksFragment.ScrollCallback
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel.ArchiveSearchChatsViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.commonapp.ui.redesignevents.EventsFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.toVisibility
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboard
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.injection.support.PaginationScrollListener
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.tasks.TaskItemDecoration
import app.tasks.TasksAdapter
import text.mask.BaseTextWatcher

class ArchiveSearchChatsFragment : BaseFragment(ResIdsPrimary.fragmentArchiveSearchChats) {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject lateinit var tasksAdapter: TasksAdapter
  @Inject lateinit var navigationManager: NavigationManager

  internal lateinit var viewModel: ArchiveSearchChatsViewModel

  /**
   * Bound to the fragment's existing root view through BindingInflater, so it can only be read
   * while the view exists.
   */
  private val binding by viewBinding(BindingInflater(), ComponentUtils.viewDestroyedCallback())
  /**
   * Passed to DebouncedSearchWatcher, so a query is sent only after typing pauses for 300 ms.
   */
  private val searchDebounceMillis = 300L
  /**
   * Starts true so adapter updates cannot hide the loader before the first state has been
   * rendered.
   */
  @Volatile private var isLoading = true
  private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
  private val itemSpacing = 12
  /**
   * Kept so renderState can scroll back to the top while a search result is awaited.
   */
  private var layoutManager: LinearLayoutManager? = null
  /**
   * Held so onDestroyView can unregister it, because the adapter is a fragment field and lives
   * longer than the view.
   */
  private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

  @SuppressLint("CommitTransaction")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupRecycler uses viewModel, so onCreate must already have assigned it.
    setupSearch()
    setupRecycler()
    setupClickListeners()
  }

  /**
   * The cast assumes this listener is set only on the search EditText.
   */
  private fun focusSearchBoxOnChange(view: View?, hasFocus: Boolean) {
    if (hasFocus) {
      (view as EditText).showKeyboard()
    }
  }

  /**
   * Only TaskArchiveReturnDialogItem items are unarchived. Any other item type is ignored.
   */
  private fun onArchiveReturnClicked(tasksEvent: ChatTaskItem) {
    if (tasksEvent is TaskArchiveReturnDialogItem) {
      viewModel.unarchiveItem(tasksEvent)
    }
  }

  /**
   * The first matching branch wins. Search hits open with both flags false, and the else branch
   * opens the chat with no found message and no search request.
   */
  private fun onTaskClicked(tasksEvent: ChatTaskItem) {
    when (tasksEvent) {
      is SearchMessageItem -> {
        openMessages(tasksEvent.taskId, false, false, tasksEvent.chatId, tasksEvent.searchRequestId)
      }
      is EventsItem -> {
        navigationManager.navigate(
          NavigationCommand(
            NavigationHelper.navigatorFor(this),
            ResourceIds.eventsFragment,
            EventsFragment.createArgs(tasksEvent.resolvedUrl)
          )
        )
      }
      is TaskArchiveReturnDialogItem -> {
        openMessages(
          tasksEvent.taskId, tasksEvent.isClosedDialog, tasksEvent.isArchivedDialog,
          tasksEvent.getFirstMessageText(), tasksEvent.searchRequestId)
      }

      else -> openMessages(tasksEvent.taskId, tasksEvent.isClosedDialog, tasksEvent.isArchivedDialog, "", "")
    }
  }

  /**
   * A blank taskId, such as "" or "  ", opens the messages screen without arguments. Any other id
   * carries the found message, the search request and both flags.
   */
  private fun openMessages(taskId: String, isClosed: Boolean, isArchived: Boolean, foundMessageId: String, searchRequestId: String) {
    if (taskId.isBlank()) {
      navigationManager.navigate(NavigationCommand(NavigationHelper.navigatorFor(this), ResourceIds.messagesFragment))
    } else {
      val args = MessagesFragment.createArgs(
        taskId,
        foundMessageId = foundMessageId,
        searchRequestId = searchRequestId,
        isClosed = isClosed,
        isArchived = isArchived)
      navigationManager.navigate(NavigationCommand(NavigationHelper.navigatorFor(this), ResourceIds.messagesFragment, args))
    }
  }


  /**
   * Example: no search is active, no error is shown, isLoading is false, and the list grows from
   * 10 to 15 items. The outer condition holds but the inner one fails, so the loader stays as it
   * is until hideLoadingIfIdle sees the inserted range. An active search always hides the loader.
   */
  private fun updateLoadingState(it: TasksViewState, itemCountUnchanged: Boolean) {
    val showError = it.errorRetryAction != RetryAction.RetryLoad
    binding.includedBinding.root.visibility = showError.toVisibility()

    // Stored for hideLoadingIfIdle, which runs from adapter callbacks.
    isLoading = it.isLoadingTasks
    // The loader is only shown while loading; otherwise it is left as is until the adapter updates
    if (!it.search.isActive && !showError && (isLoading || !itemCountUnchanged)) {
      if (isLoading) {
        show(binding.frameLayout)
      }
    } else {
      hide(binding.frameLayout)
    }
  }

  private fun renderState(it: TasksViewState) {
    val isSearching = it.search.isActive
    val isInitialSearch = it.search.isInitialSearch
    binding.debug(it.toString())

    // New results then start from the first item instead of the old scroll position.
    if (it.isWaitingForSearchResult) {
      layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    val showError = it.errorRetryAction == RetryAction.RetryLoad
    val showList = !showError
    // Read before submitList so that updateLoadingState can tell whether the list size changed.
    val itemCountBefore = tasksAdapter.itemCount

    if (it.isLoadingTasks) {
      show(
        binding.frameLayout,
      )
    } else {
      hide(
        binding.frameLayout,
      )
    }

    // These three blocks run in order, and later ones overwrite earlier ones. The footer ends up
    // shown only for an initial, inactive search with no items. linearLayout ends up shown only
    // when there are no items and the search is not the initial one.
    if (isSearching && !isInitialSearch) {
      show(binding.linearLayout)
      hide(binding.footerLayout)
    } else hide(binding.linearLayout)

    if (isInitialSearch && !isSearching && it.items.isEmpty()) {
      show(binding.footerLayout)
      hide(binding.linearLayout)
    } else hide(binding.footerLayout)

    if (it.items.isEmpty() && !isInitialSearch) {
      show(binding.linearLayout)
    } else hide(binding.linearLayout)

    tasksAdapter.submitList(it.items)
    updateLoadingState(it, it.items.size == itemCountBefore)

    // Pull-to-refresh works only while the error state is shown and no search is running. Every
    // render stops a refresh indicator that is still spinning.
    binding.swipeRefreshLayout.isEnabled = !it.search.isInProgress && !showList
    binding.swipeRefreshLayout.isRefreshing = false
  }

  /**
   * Puts focus back into the search box on each layout pass where it has lost focus. onStart adds
   * a new listener and onStop removes it.
   */
  private fun registerGlobalLayoutListener() {
    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
      if (!binding.editText.isFocused) {
        binding.editText.requestFocus()
      }
    }
    binding.editText.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
  }

  /**
   * Shown when the ArchiveDialogShown event arrives.
   */
  private fun showErrorBanner() {
    val builder = NotificationBanner(requireActivity())
      .Builder()
    builder.setType(NotificationBannerView.NotificationType.ERROR)
    builder.setMessage(resources.getString(ResourceIds2.archiveSearchError))
    builder.show(true)
  }

  private fun hideLoadingIfIdle() {
    // The isAdded check keeps late adapter callbacks from touching the binding after the fragment
    // has been detached.
    if (!isLoading && isAdded) {
      hide(binding.frameLayout)
    }
  }

  /**
   * Two watchers run side by side. The plain one at once toggles the clear icon and empties the
   * list when the text becomes empty. The debounced one sends the query after the delay, and for
   * empty text it also reloads the archive.
   */
  private fun setupSearch() {
    sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    val watcher = object : BaseTextWatcher() {
      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.isEmpty()) {
          clearSearch()
          hide(binding.imageView)
        } else {
          show(binding.imageView)
        }
      }
    }
    val simpleTextWatcher = DebouncedSearchWatcher(this, binding.editText, searchDebounceMillis)
    binding.editText.addTextChangedListener(watcher)
    binding.editText.addTextChangedListener(simpleTextWatcher)
    // Resets the query in the shared view model before leaving, so the screen behind it does not
    // inherit the search.
    binding.secondImageView.setOnClickListener {
      binding.editText.hideKeyboard()
      viewModel.search("")
      requireActivity().onBackPressed()
    }
    // Clearing the text also fires both watchers, and the explicit search("") resets the query at
    // once.
    binding.imageView.setOnClickListener {
      binding.editText.text.clear()
      viewModel.search("")
    }
    binding.editText.setOnFocusChangeListener { view, hasFocus ->
      focusSearchBoxOnChange(view, hasFocus)
    }
  }

  private fun setupRecycler() {
    (context as? ScrollCallback)?.also {
      binding.recyclerView.addOnScrollListener(ScrollListener(it))
    }

    layoutManager = LinearLayoutManager(context)
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.addItemDecoration(TaskItemDecoration(requireContext()))

    val loadMoreEvents = PaginationScrollListener(
      binding.recyclerView,
      itemSpacing
    ).observeLoadMore()
    // Load-more events from the list's scroll position drive paging in the view model.
    viewModel.subscribeToPagination(loadMoreEvents)

    // Hides the loader once the adapter has applied inserts, changes or removals, but only if
    // loading has finished.
    val observer = object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = hideLoadingIfIdle()
      override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = hideLoadingIfIdle()
      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = hideLoadingIfIdle()
    }
    adapterDataObserver = observer
    tasksAdapter.registerAdapterDataObserver(observer)

    binding.recyclerView.adapter = tasksAdapter
  }

  private fun setupClickListeners() {
    binding.includedBinding.retryButton.setOnClickListener {
      viewModel.retryLastAction()
    }
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.refreshArchive()
    }
  }

  /**
   * Any event other than these three is ignored.
   */
  private fun handleViewEvent(it: TasksEvent) {
    when (it) {
      is TasksEvent.TaskClicked -> onTaskClicked(it.item)
      is TasksEvent.TaskArchiveReturnDialogClicked -> onArchiveReturnClicked(it.item)
      is TasksEvent.ArchiveDialogShown -> showErrorBanner()
      else -> Unit
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come first, because the view model is built with the injected factory.
    AppInjector.component().chatsComponentFactory().create(requireActivity()).injectArchiveSearchChats(this)
    // The view model is scoped to the activity and is shared across this fragment's instances, and
    // each onCreate starts a fresh load.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
      .get(ArchiveSearchChatsViewModel::class.java)
      .also { it.loadTasks() }

    // After a chat has been returned from the archive, the current query is run again, or the
    // whole archive is reloaded when no query is set.
    setFragmentResultListener("RESULT_RETURN_ARCHIVE_CHAT_KEY") { _, _ ->
      if (viewModel.searchQuery.isNotEmpty()) {
        viewModel.search(viewModel.searchQuery)
      } else {
        viewModel.reloadArchiveTasks()
      }
    }
  }

  override fun onDestroyView() {
    // Unregistered before the view is torn down, so that no callback reaches a destroyed binding.
    adapterDataObserver?.let { tasksAdapter.unregisterAdapterDataObserver(it) }
    adapterDataObserver = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The view model outlives this fragment, so the query is reset here to keep it from
    // reappearing.
    viewModel.search("")
  }

  override fun onStart() {
    registerGlobalLayoutListener()
    // Observers are bound to the fragment, not to its view lifecycle, which is why onStop removes
    // them explicitly.
    viewModel.viewState.observe(this) { renderState(it) }
    viewModel.getViewEvents().observe(this) { handleViewEvent(it) }
    super.onStart()
  }

  override fun onStop() {
    binding.editText.hideKeyboard()
    binding.editText.viewTreeObserver
      .removeOnGlobalLayoutListener(globalLayoutListener)
    viewModel.viewState.removeObservers(this)
    viewModel.getViewEvents().removeObservers(this)
    super.onStop()
  }

  /**
   * Resets the query and empties the list without sending a request. The text watcher and
   * DebouncedSearchWatcher both call it.
   */
  fun clearSearch() {
    viewModel.searchQuery = ""
    tasksAdapter.submitList(emptyList())
  }
}
