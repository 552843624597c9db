/*
 * Runs the archived-chats screen: it wires a toolbar, a search box and a swipe-to-refresh list
 * around a child TasksArchiveFragment, and turns view-model output into visibility changes and
 * navigation. onCreate injects dependencies, gets an activity-scoped TasksArchiveViewModel and
 * starts loading. onViewCreated installs listeners and creates or recovers the child fragment.
 * While the fragment is started, state updates go to renderState and one-off events go to
 * handleUiEvent, which opens a chat or the events screen, sends an unarchive request or shows an
 * error banner. Fragment results from the docs storage and return-chat flows arrive through
 * registered listeners and end in a banner or a call on the child fragment.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import visibility.toVisibility
import javax.inject.Inject
import logging.debug
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageHostFragment
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.TasksArchiveFragment
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.commonapp.ui.redesignevents.EventsFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import resources.R
import chat.tasks.item.ChatTaskItem
import chat.tasks.item.EventsItem
import chat.tasks.item.SearchMessageItem
import chat.tasks.item.TaskArchiveReturnDialogItem
import app.tasks.TasksAdapter

class ArchiveChatsFragment : BaseFragment(R.layout.fragment_archive_chats) {
    
    /**
     * Built by ViewBindingFactory from the fragment's root view, so it can only be read once the
     * view exists, from onViewCreated onward.
     */
    private val binding by viewBinding(ViewBindingFactory())
    
    /**
     * Must be injected before onCreate builds the view model from it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    
    private lateinit var viewModel: TasksArchiveViewModel
    
    @Inject
    lateinit var navigationManager: NavigationManager
    
    @Inject
    lateinit var router: TasksAdapter
    
    /**
     * Assigned in onViewCreated, either newly created or recovered from childFragmentManager; the
     * search and return-chat listeners call into it.
     */
    private lateinit var tasksArchiveFragment: TasksArchiveFragment
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Injection has to run before the ViewModelProvider call below, which reads
        // viewModelFactory.
        WelreraApplication.getComponent()
            .chatsComponentFactory()
            .create(requireActivity())
            .injectArchiveChats(this@ArchiveChatsFragment)
        
        // Scoped to the activity rather than to this fragment, so the same instance is shared with
        // other fragments of the activity and outlives recreation of this one.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[TasksArchiveViewModel::class.java]
        
        // initialize and loadTasks run on every onCreate, including after recreation.
        viewModel.initialize()
        viewModel.loadTasks()
    }
    
    override fun onStart() {
        super.onStart()
        
        // Observers are attached in onStart and removed in onStop, so state and events reach this
        // fragment only while it is started.
        viewModel.getViewState().observe(this@ArchiveChatsFragment) {
            renderState(it)
        }
        
        viewModel.getViewEvents().observe(this@ArchiveChatsFragment) {
            handleUiEvent(it)
        }
    }
    
    override fun onStop() {
        super.onStop()
        
        viewModel.getViewState().removeObservers(this@ArchiveChatsFragment)
        viewModel.getViewEvents().removeObservers(this@ArchiveChatsFragment)
    }
    
    @SuppressLint("CommitTransaction")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.run {
            // The listeners are registered before tasksArchiveFragment is assigned below; the
            // return-chat listener reads that field only when a result arrives.
            registerResultListeners()
            setupSearch()
            setupRefresh()
            setupSearchBox()
            
            // Toolbar navigation is handed to the activity's back handling.
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        
        // On first creation the child is added to the container. After a restore, the fragment
        // manager has already recreated it, so it is looked up by container id and cast, which
        // relies on that child still being in place.
        if (savedInstanceState == null) {
            tasksArchiveFragment = TasksArchiveFragment()
            
            childFragmentManager
                .beginTransaction()
                .replace(R.id.tasks_archive_container, tasksArchiveFragment)
                .commit()
        } else {
            tasksArchiveFragment = childFragmentManager
                .findFragmentById(R.id.tasks_archive_container) as TasksArchiveFragment
        }
    }
    
    private fun openChat(
        dialogId: String = "",
        presentUnavailable: Boolean = false,
        presentArchived: Boolean = false,
        chatId: String = "",
        searchRequestId: String = ""
    ) {
        when {
            // A blank dialogId, including the default empty one, opens the messages screen with no
            // arguments. Any other value passes dialogId, chatId, searchRequestId and the two
            // flags through MessagesFragment.buildSearchBundle.
            dialogId.isBlank() -> {
                navigationManager.navigate(
                    command = NavigationCommand(
                        navController = NavigationHelper.navController(this@ArchiveChatsFragment),
                        destinationId = R.id.messagesFragment
                    )
                )
            }
            else -> {
                navigationManager.navigate(
                    command = NavigationCommand(
                        navController = NavigationHelper.navController(this@ArchiveChatsFragment),
                        destinationId = R.id.messagesFragment,
                        args = MessagesFragment.buildSearchBundle(
                            dialogId,
                            chatId,
                            searchRequestId,
                            isClosedDialog = presentUnavailable,
                            isArchivedDialog = presentArchived
                        )
                    )
                )
            }
        }
    }
    
    private fun renderState(state: TasksViewState) {
        debug(this@ArchiveChatsFragment, state.toString())
        
        binding.run {
            // True when the state's retry action is RetryLoad; it controls both the empty header
            // and the refresh gesture.
            val isRetryNone = state.errorRetryAction == RetryAction.RetryLoad
            
            // Example: with RetryLoad, search inactive, itemCount 0 and isLoadingTasks false, the
            // header is shown. itemCount 1 shows it even while loading, and itemCount 2 never
            // does.
            val hasEmptyList = isRetryNone
                && !state.search.isActive
                && (state.itemCount == 1 || (state.itemCount == 0 && !state.isLoadingTasks))
            
            headerLayout.visibility = hasEmptyList.toVisibility()
            titleView.visibility = state.search.isTitleVisible.toVisibility()
            subtitleView.visibility = state.search.isSubtitleVisible.toVisibility()
            
            when {
                // The empty-archive layout replaces the list and the refresh container only when
                // there are no items and nothing is loading; an empty list during loading keeps
                // the list visible.
                state.items.isEmpty() && !state.isLoadingTasks -> {
                    linearLayout.hide()
                    tsSwipeRefresh.hide()
                    emptyArchiveLayout.show()
                }
                
                else -> {
                    linearLayout.show()
                    tsSwipeRefresh.show()
                    emptyArchiveLayout.hide()
                }
            }
            
            // Pull-to-refresh is allowed only while search is inactive and the retry action is
            // RetryLoad.
            tsSwipeRefresh.isEnabled = !(
                state.search.isActive || !isRetryNone
                )
            
            // Every render stops the refresh indicator, so a refresh started by the gesture ends
            // at the next state update.
            tsSwipeRefresh.isRefreshing = false
        }
    }
    
    private fun registerResultListeners() {
        // The banner is shown only when the docs storage result carries RESULT_NO_DOCUMENTS set to
        // true; other results are ignored.
        setFragmentResultListener("DOCS_STORAGE_RESULT_KEY") { _, bundle ->
            when {
                bundle.getBoolean("RESULT_NO_DOCUMENTS") -> {
                    showNoDocumentsBanner()
                }
            }
        }
        
        setFragmentResultListener("RESULT_RETURN_ARCHIVE_CHAT_KEY") { _, bundle ->
            val chatId = bundle.getString("RESULT_CHAT_ID") ?: ""
            tasksArchiveFragment.onTransferChatReturned(chatId.trim())
        }
    }
    
    private fun showNoDocumentsBanner() {
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.WARNING)
            setMessage(getString(R.string.docs_storage_no_documents))
            // Unlike the error banner below, this one is explicitly marked dismissable.
            setDismissable(true)
            show(true)
        }
    }
    
    private fun showErrorBanner() {
        // Built with the activity as context and shown whenever an ArchiveDialogShown event
        // arrives.
        NotificationBanner(requireActivity()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(resources.getString(R.string.archive_chats_error))
            show(true)
        }
    }
    
    //region UI event handlers
    private fun handleUiEvent(event: TasksEvent) {
        // Events not matched here are ignored.
        when (event) {
            is TasksEvent.TaskClicked -> {
                handleItemClick(item = event.item)
            }
            
            is TasksEvent.TaskArchiveReturnDialogClicked -> {
                handleTaskAction(item = event.item)
            }
            
            is TasksEvent.ArchiveDialogShown -> showErrorBanner()

            else -> Unit
        }
    }
    //endregion
    
    //region Listeners
    private fun setupRefresh() {
        binding.tsSwipeRefresh.setOnRefreshListener {
            // The spinner started by this gesture is turned off again by the next renderState.
            viewModel.refreshTasks()
        }
    }
    
    private fun setupSearchBox() {
        // The search box's own binding supplies the icon and edit-text views, which are paired
        // with transition names as shared elements for the search screen.
        binding.searchBox.binding().also { state ->
            binding.searchBox.setOnClickListener {
                navigateToSearch(
                    extras = FragmentNavigatorExtras(
                        state.searchBoxIconLens to getString(R.string.transition_search_icon),
                        state.searchBoxEditText to getString(R.string.transition_search_edit_text)
                    )
                )
            }
        }
    }
    
    private fun setupSearch() {
        binding.searchBox.setOnActionListener {
            // Triggering the search box action only reports the screen opening to the view model.
            viewModel.trackScreenOpened()
        }
        
        binding.searchBox.setOnTextChangedListener { input ->
            val query = input.toString()
            
            // A non-empty query starts a search. An empty one first empties the child fragment's
            // list, then resets the search and reloads.
            when {
                query.isNotEmpty() -> viewModel.search(query)
                else -> {
                    tasksArchiveFragment.clearTasks()
                    viewModel.resetSearchAndReload()
                }
            }
        }
        
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_docs_storage -> {
                    // Opens docs storage with archive mode set.
                    val bundle = DocsStorageHostFragment
                        .createArgs(isArchive = true)
                    
                    navigationManager.navigate(
                        command = NavigationCommand(
                            navController = NavigationHelper.navController(this@ArchiveChatsFragment),
                            destinationId = R.id.docsStorageHostFragment,
                            args = bundle
                        )
                    )
                }
            }
            // Returning false reports every menu click, including the handled one, as not
            // consumed.
            false
        }
    }
    
    private fun handleTaskAction(item: ChatTaskItem) {
        // Only TaskArchiveReturnDialogItem triggers an unarchive request; other item types do
        // nothing here.
        when (item) {
            is TaskArchiveReturnDialogItem -> viewModel.unarchiveChat(item)
        }
    }
    
    private fun handleItemClick(item: ChatTaskItem) {
        // Search results open the chat with both flags false plus the chat and search-request ids,
        // with item.chatId passed by position as chatId. EventsItem opens the events screen at its
        // resolvedUrl. All other items open by taskId with their own closed and archived flags.
        when (item) {
            is SearchMessageItem -> openChat(
                dialogId = item.taskId,
                presentUnavailable = false,
                presentArchived = false,
                item.chatId,
                searchRequestId = item.searchRequestId
            )
            
            is EventsItem -> navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.navController(this@ArchiveChatsFragment),
                    destinationId = R.id.eventsFragment,
                    args = EventsFragment.createArgs(item.resolvedUrl)
                )
            )
            
            else -> openChat(
                dialogId = item.taskId,
                presentUnavailable = item.isClosedDialog,
                presentArchived = item.isArchivedDialog
            )
        }
    }
    
    private fun navigateToSearch(
        extras: FragmentNavigator.Extras
    ) {
        // The extras carry the shared-element pairs from setupSearchBox into the transition to
        // searchFragment.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navController(this@ArchiveChatsFragment),
                destinationId = R.id.searchFragment,
                extras = extras
            )
        )
    }
    //endregion
    
    companion object
}
