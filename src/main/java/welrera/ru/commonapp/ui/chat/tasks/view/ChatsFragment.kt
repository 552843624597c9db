/*
 * Runs the chat task list screen. It injects its dependencies, takes a TasksViewModel scoped to
 * the activity and embeds a TasksFragment child that shows the rows. It wires the toolbar, search
 * box, buttons and popup menu to view model calls or to NavigationManager commands. Between
 * onStart and onStop it observes three LiveData streams: view state goes to renderState, one-off
 * events go through dispatchViewEvent, and a waiting flag toggles the help image. When the view
 * model changes a selection, this fragment tells the child's adapter to redraw one row or the
 * whole list. onViewCreated must finish before scroll callbacks, results or events arrive, because
 * fabAnimator and tasksFragment are set there.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import app.tasks.TasksAdapter as AnalyticsManager
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import by.kirich1409.viewbindingdelegate.viewBinding
import requisites2.BackPressListener
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.EventsClosedItem
import chat.tasks.item.EventsItem
import chat.tasks.item.EventsMassTransferClosedItem
import chat.tasks.item.SearchMessageItem
import java.io.Serializable
import javax.inject.Inject
import logging.debug
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.databinding.FragmentChatTasksNcBinding
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.chat.tasks.viewModel.ScreenState
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksFilter
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.commonapp.ui.redesignevents.EventsFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import res.R
import searchbox.SearchBoxBinding
import strings.R as StringsR
import visibility.visibility

class ChatsFragment : BaseFragment(R.layout.fragment_chat_tasks_nc), TasksFragment.ScrollCallback, BackPressListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Scoped to the activity, not this fragment, so every fragment of that activity that asks for
   * TasksViewModel gets this same instance.
   */
  private lateinit var viewModel: TasksViewModel

  @Inject
  lateinit var chatManager: AccountState

  @Inject
  lateinit var baseData: UserSettings

  @Inject
  lateinit var analytics: AnalyticsManager

  @Inject
  lateinit var navigationManager: NavigationManager
  /**
   * Set at the end of onViewCreated. The search, result and selection handlers use it, so they
   * must not fire before then.
   */
  private lateinit var tasksFragment: TasksFragment
  /**
   * The delegate builds the binding from the fragment's root view through BindingFactory, so it
   * can be used only while that view exists.
   */
  private val binding: FragmentChatTasksNcBinding by viewBinding(BindingFactory())
  /**
   * Created in onViewCreated around the new-question button and driven by onVerticalScroll.
   */
  private lateinit var fabAnimator: FabVisibilityAnimator

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fields are injected first because the ViewModelProvider below needs viewModelFactory.
    WelreraApplication.getComponent().chatsComponentBuilder()
        .create(requireActivity())
        .injectChatsFragment(this)
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TasksViewModel::class.java]
    // Called here with no arguments, unlike the forward result listener, which passes
    // TasksFilter(false).
    viewModel.setTaskFilter()
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.loadTasks()
  }

  override fun onStart() {
    super.onStart()
    // Observers are added with this fragment as owner on each start and removed in onStop. Without
    // that removal, each restart would add another lambda, and every state or event would be
    // handled more than once.
    viewModel.getViewState().observe(this) {
      renderState(it)
    }

    viewModel.getViewEvents().observe(this) {
      dispatchViewEvent(it)
    }

    viewModel.getWaitingTicketsLiveData().observe(this) {
      setLoadingVisible(it)
    }

  }


  override fun onStop() {
    super.onStop()
    viewModel.getViewState().removeObservers(this)
    viewModel.getViewEvents().removeObservers(this)
    viewModel.getWaitingTicketsLiveData().removeObservers(this)
    // Leaving the screen drops any mass-transfer selection, so the next start renders the normal
    // toolbar with no tickets selected.
    viewModel.setScreenState(ScreenState.NormalScreenState)
    viewModel.getSelectedTicketIds().clear()
  }

  @SuppressLint("CommitTransaction")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    registerResultListeners()

    configureCollapsingToolbar()

    bindSearchBox()

    fabAnimator = FabVisibilityAnimator(binding.tsNewQuestionButton)

    bindClickListeners()
    bindSearchCallbacks()
    bindFabActions()
    bindAddMenu()

    // Arguments from an activity that implements ArgumentsHolder take precedence. When the
    // activity is not one, or returns null, the fragment's own arguments are used.
    val bundle: Bundle? = requireActivity().let { it as? ArgumentsHolder }?.provideArguments() ?: arguments
    bundle?.let { args ->
      val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getSerializable("CHATS_ARGS", Serializable::class.java)
      } else {
        args.getSerializable("CHATS_ARGS")
      }
      (serializable as ChatsArgs?)?.let {
        // A blank task id opens nothing. Any other id opens that task's messages screen at once.
        if (it.taskId.isNotBlank()) {
          openMessagesScreen(it.taskId)
        }
        // The key is removed from the bundle so that a later onViewCreated with the same arguments
        // does not open the messages screen again.
        args.remove("CHATS_ARGS")
      }
    }

    // Reuses a child that the fragment manager has restored, so a recreated view does not stack a
    // second TasksFragment.
    tasksFragment = getOrCreateTasksFragment()
  }

  private fun bindClickListeners() {
    binding.tsNewQuestionButton.setOnClickListener { onNewQuestionClick(it) }
    binding.refreshLayout.setOnRefreshListener {
      onRefresh()
    }
    binding.headerLayout.setOnClickListener {
      onNormalScreenFabClick(it)
    }
    binding.filterLayout.setOnClickListener(::onSearchFabClick)
    // Shown while tickets wait for the client's answer (setLoadingVisible); it opens the tickets.
    binding.helpImage.setOnClickListener {
      navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.ticketsFragment))
    }
  }

  private fun onSearchFabClick(view: View) {
    openSearchScreen()
  }

  private fun onNewQuestionClick(view: View) {
    // A default company id becomes the task id of the messages screen. Without one, the screen
    // opens with no arguments.
    baseData.defaultCompanyId?.let {
      openMessagesScreen(it)
    } ?: openMessagesScreen()
  }

  private fun onRefresh() {
    viewModel.reloadTasks()
  }

  private fun getOrCreateTasksFragment(): TasksFragment {
    return childFragmentManager.findFragmentById(R.id.massTransferFragmentContainer)
        as? TasksFragment ?: createTasksFragment()
  }

  private fun onNormalScreenFabClick(view: View) {

    // Clicks do nothing in any screen state other than NormalScreenState, such as mass-transfer
    // selection.
    if (viewModel.getScreenState() == ScreenState.NormalScreenState) {
      openNewTaskScreen()
    }
  }

  private fun bindSearchBox() {
    val searchBox = binding.searchBox.binding()
    binding.searchBox.setOnClickListener {
      onSearchBoxClick(searchBox, it)
    }
  }

  private fun onSearchBoxClick(searchBox: SearchBoxBinding, view: View) {
    if (viewModel.getScreenState() == ScreenState.NormalScreenState) {
      // Pairs the lens icon and the edit text with shared-element transition names, so the search
      // screen can animate them in.
      val extras = FragmentNavigatorExtras(
          searchBox.searchBoxIconLens to getString(R.string.transition_navigation_icon),
          searchBox.searchBoxEditText to getString(R.string.transition_edit_text)
      )
      openTaskScreenWithExtras(extras)
    }
  }

  @SuppressLint("CommitTransaction")
  private fun createTasksFragment(): TasksFragment {
    val fragment = TasksFragment()
    // Uses replace, so anything already in the container is dropped. The commit is asynchronous,
    // but the instance is returned at once for the caller to keep.
    childFragmentManager.beginTransaction()
        .replace(R.id.massTransferFragmentContainer, fragment)
        .commit()
    return fragment;
  }

  private fun bindSearchCallbacks() {
    binding.searchBox.setOnActionListener {
      viewModel.trackScreenOpened()
    }

    // An empty query clears the shown rows and asks for a fresh list. Any other text, even a
    // single space, starts a search.
    binding.searchBox.setOnTextChangedListener { editable ->
      val query = editable.toString()
      val hasQuery = query.isNotEmpty()
      if (hasQuery) {
        viewModel.searchTasks(query)
      } else {
        tasksFragment.clearTasks()
        viewModel.refreshTasks()
      }
    }

    binding.toolbar.setOnMenuItemClickListener(::onToolbarMenuItemClick)
  }

  private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
    // Only the archive item navigates. Every item, that one included, returns false.
    return when (item.itemId) {
      R.id.archive -> {
        navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.massTransferArchiveFragment))
        false
      }

      else -> false
    }
  }

  private fun configureCollapsingToolbar() {
    binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.HeaderTextAppearance)
    binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.ToolbarTextAppearance)
    // A null outline provider means the app bar and toolbar cast no elevation shadow.
    binding.appBar.outlineProvider = null
    binding.collapsingToolbar.outlineProvider = null
  }

  private fun refreshTaskItem(index: Int) {
    // A negative index means no row is selected, so nothing is redrawn and the stored index is
    // left alone. Otherwise that single row is redrawn and the index is reset.
    if (index >= 0) {
      tasksFragment.tasksAdapter.notifyItemChanged(index)
      viewModel.resetSelectedIndex()
    }
  }

  private fun onTaskUpdatedByFlag(p: ChatTaskItem) {
    // Only mass-transfer closed items take part in selection. The row index is read after the view
    // model call has run.
    if (p is EventsMassTransferClosedItem) {
      viewModel.deselectItem(p)
      refreshTaskItem(viewModel.getSelectedIndex())
    }
  }

  private fun onTaskStatusChanged(p: ChatTaskItem) {
    if (p is EventsMassTransferClosedItem) {
      viewModel.selectItem(p)
      refreshTaskItem(viewModel.getSelectedIndex())
    }
  }

  private fun onTaskSelectionEvent(p: ChatTaskItem) {
    // Both closed item kinds are archived directly, and any other item is ignored.
    when (p) {
      is EventsClosedItem -> viewModel.archiveChat(p)

      is EventsMassTransferClosedItem -> viewModel.archiveChat(p)
    }
  }

  private fun onOpenTaskEvent(p: ChatTaskItem) {
    // Search hits always open as an open, unarchived dialog and carry their chat and search
    // request ids. Events items go to the events screen with their resolved URL. Every other item
    // uses its own closed and archived flags.
    when (p) {
      is SearchMessageItem -> {
        openMessagesScreen(
            taskId = p.taskId,
            isClosedDialog = false,
            isArchivedDialog = false,
            topicId = p.chatId,
            searchRequestId = p.searchRequestId
        )
      }
      is EventsItem -> {
        val args = EventsFragment.createArgs(p.resolvedUrl)
        navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.eventsFragment, args))
      }
      else -> openMessagesScreen(p.taskId, p.isClosedDialog, p.isArchivedDialog)
    }
  }

  private fun onTaskDeletedEvent(p: ChatTaskItem) {
    // Enters selection mode and toggles this item, then redraws the whole list rather than one
    // row.
    if (p is EventsMassTransferClosedItem) {
      viewModel.enterSelectionMode()
      viewModel.toggleItemSelection(p)
      refreshTaskList()
    }
  }

  private fun openNewTaskScreen() {
    navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.newChatFragment))
  }

  private fun openTaskScreenWithExtras(extras: FragmentNavigator.Extras) {
    navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.searchFragment, extras = extras))
  }

  private fun openMessagesScreen(taskId: String = "",
                                 isClosedDialog: Boolean = false,
                                 isArchivedDialog: Boolean = false,
                                 topicId: String = "",
                                 searchRequestId: String = "",
  ) {
    // Blank means empty or whitespace only. For example, a task id of "  " opens the messages
    // screen with no arguments, the same as a new question.
    if (taskId.isBlank()) {
      navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.messagesFragment))
    } else {
      val args = MessagesFragment.ARGS.buildSearchBundle(
          taskId,
          topicId,
          searchRequestId,
          isClosedDialog = isClosedDialog,
          isArchivedDialog = isArchivedDialog
      )
      navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.messagesFragment, args))
    }
  }

  private fun openSearchScreen() {
    navigationManager.navigate(NavigationCommand(NavigationHelper.of(this), R.id.filterFragment))
  }

  private fun renderState(state: TasksViewState) {
    binding.debug(state.toString())

    // True for every retry action except RetryLoad, the one of a state without error. The header,
    // the new-question button and pull-to-refresh all need it false.
    val showWebView = state.errorRetryAction != RetryAction.RetryLoad

    // Example, with a non-empty search and no error: one item shows the header, zero items show it
    // only after loading ends, and two or more hide it. The zero case needs !isLoadingTasks
    // because && binds tighter than ||.
    val availableMessagesCount = state.itemCount
    val showHeader = !showWebView &&
        !state.search.isEmpty() &&
        (availableMessagesCount == 1 ||
            availableMessagesCount == 0 && !state.isLoadingTasks)

    binding.balanceLayout.visibility = showHeader.visibility()
    binding.balanceText.visibility = state.search.isBalanceVisible().visibility()
    binding.counterText.visibility = state.search.isCounterVisible().visibility()
    binding.tsNewQuestionButton.visibility = (!state.isLoadingTasks && !state.search.isEmpty() && !showWebView).visibility()

    // In selection state the archive block replaces the toolbar and the new-question button is
    // hidden, whatever was set above. Otherwise the button follows the same rule as before.
    if (state.stateScreen == ScreenState.SelectedMassTransferScreenState) {
      binding.blockMassTransferArchiveLayout.show()
      binding.toolbar.hide()
      binding.tsNewQuestionButton.hide()
    } else {
      binding.blockMassTransferArchiveLayout.hide()
      binding.toolbar.show()
      binding.tsNewQuestionButton.visibility = (!state.isLoadingTasks && !state.search.isEmpty() && !showWebView).visibility()
    }

    // The title shows how many of the current state's items are selected.
    val selectedItemsSize = viewModel.countSelectedItems(state.items)
    binding.titleText.setText(selectedItemsSize.toString())

    binding.refreshLayout.isEnabled = !state.search.isEmpty() && !showWebView
    // Every render stops a pull-to-refresh spinner, so the spinner ends on the first state that
    // arrives after reloadTasks.
    binding.refreshLayout.isRefreshing = false
  }

  private fun registerResultListeners() {
    // These listeners are registered before tasksFragment is set. That works because the fragment
    // result API delivers results only once this fragment is at least started, which is after
    // onViewCreated has finished.
    setFragmentResultListener("DOCS_STORAGE_RESULT_KEY") { requestKey, bundle ->
      val result = bundle.getBoolean("RESULT_NO_DOCUMENTS")
      if (result) {
        showWarningBanner()
      }
    }

    setFragmentResultListener("RESULT_ARCHIVE_CHAT_KEY") { _, bundle ->
      val chatId = bundle.getString("RESULT_CHAT_ID") ?: "";
      tasksFragment.refreshAfterTransfer(chatId.trim())
    };

    setFragmentResultListener("FORWARD_FRAGMENT_KEY") { _, _ ->
      viewModel.setTaskFilter(TasksFilter(false))
      viewModel.reloadTasks()
    }
  }

  private fun setLoadingVisible(isLoading: Boolean) {
    binding.helpImage.visibility = isLoading.visibility()
  }

  private fun bindAddMenu() {
    binding.logoImage.setOnClickListener(::showAddMenu)
  }

  // Shown through MenuPopupHelper so that the item icon is displayed
  private fun showAddMenu(view: View) {
    PopupMenu(requireContext(), view).apply {
      setOnMenuItemClickListener(::onAddMenuItemClick)
      // Item id 1000 is the one that onAddMenuItemClick matches. Its group and order are both 1.
      menu.add(1, 1000, 1, StringsR.string.txtMassTransferArchive)
          .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_info_outline_24))
    }.let {
      // The PopupMenu itself is never shown. Only its menu, cast to MenuBuilder, is handed to
      // MenuPopupHelper.
      MenuPopupHelper(requireContext(), it.menu as MenuBuilder, view).apply {
        setForceShowIcon(true)
        show()
      }
    }
  }

  private fun onAddMenuItemClick(it: MenuItem): Boolean {
    when (it.itemId) {
      1000 -> {
        // Selects every item and redraws the whole list. The click counts as handled for any item
        // id.
        viewModel.selectAll()
        refreshTaskList()
      }
    }
    return true
  }

  private fun showErrorBanner(error: String) {
    NotificationBanner(requireActivity())
        .Builder()
        .also {
          it.setType(NotificationBannerView.NotificationType.ERROR)
          it.setMessage(error)
          it.show(true)
        }
  }

  private fun showWarningBanner() {

    NotificationBanner(requireContext())
        .Builder()
        .also {
          it.setType(NotificationBannerView.NotificationType.WARNING)
          it.setMessage(getString(R.string.storage_permission_rationale_text))
          // Unlike the two error banners, this warning can be dismissed.
          it.setDismissable(true)
          it.show(true)
        }
  }

  private fun showNetworkErrorBanner() {
    NotificationBanner(requireActivity())
        .Builder()
        .also {
          it.setType(NotificationBannerView.NotificationType.ERROR)
          it.setMessage(resources.getString(R.string.networkErrorText))
          it.show(true)
        }
  }

  private fun refreshTaskList() {
    tasksFragment.tasksAdapter.notifyDataSetChanged()
  }

  private fun dispatchViewEvent(event: TasksEvent) {
    // Archive dialog clicks archive the item. The three mass-transfer clicks enter selection,
    // select or deselect. The dismissed dialog shows the network error banner, a scroll-to-top
    // request only redraws the list, and any other event is ignored.
    when (event) {
      is TasksEvent.TaskClicked -> onOpenTaskEvent(event.item)
      is TasksEvent.TaskArchiveDialogClicked -> onTaskSelectionEvent(event.item)
      is TasksEvent.TaskArchiveMassTransferDialogClicked -> onTaskDeletedEvent(event.item)
      is TasksEvent.TaskSelectedArchiveMassTransferDialogClicked -> onTaskStatusChanged(
          event.item)

      is TasksEvent.TaskDeselectArchiveMassTransferDialogClicked -> onTaskUpdatedByFlag(event.item)
      is TasksEvent.ArchiveDialogDismissed -> showNetworkErrorBanner()
      is TasksEvent.ShowMassTransferArchiveError -> showErrorBanner(event.error)
      is TasksEvent.ScrollToTopRequested -> refreshTaskList()
      else -> Unit
    }
  }

  private fun bindFabActions() {
    binding.avatarImage.setOnClickListener {
      onCreateTaskClick(it)
    }
    binding.menuImage.setOnClickListener {
      onTaskArchiveClick(it)
    }
  }

  private fun onCreateTaskClick(view: View) {
    // Clears the mass-transfer state and then redraws every row, so the rows reflect the cleared
    // state.
    viewModel.resetMassTransferState()
    refreshTaskList()
  }

  private fun onTaskArchiveClick(view: View) {
    viewModel.archiveSelectedChats()
  }

  override fun onVerticalScroll(dy: Int) {
    // Positive dy hides the button, and zero or negative dy shows it. For example, dy = 0 shows
    // it.
    if (dy > 0) {
      fabAnimator.hide()
    } else {
      fabAnimator.show()
    }
  }

  companion object {

    /**
     * Stores ChatsArgs under the same key that onViewCreated reads. With the default empty taskId,
     * no messages screen is opened.
     */
    fun newArguments(taskId: String = "", isPhysical: Boolean = false): Bundle {
      return Bundle().apply {
        putSerializable("CHATS_ARGS", ChatsArgs(taskId, isPhysical))
      }
    }
  }
}
