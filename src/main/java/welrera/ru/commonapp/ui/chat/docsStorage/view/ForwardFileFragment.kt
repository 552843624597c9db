/*
 * Lets the user choose an open task to forward a stored file into, then opens the messages screen
 * with a forward bundle. The arguments written by newInstance are read back in onCreate into a
 * ForwardedFile, and the dependencies and both view models are obtained there. Once the view
 * exists, task state drives which views are visible, and task events drive forwarding. A
 * TaskClicked event, the action button or the fab forwards the file. Forwarding, the image click
 * and a back press all call openAllDocuments on the storage view model, which is scoped to the
 * parent DocsStorageHostFragment.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FabScreenBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.bl.chat.model.message.ForwardedFile
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.chat.tasks.view.TasksFragment
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksEvent
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksFilter
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import app.resources.ResourceIds

class ForwardFileFragment : Fragment() {
    private var binding: FabScreenBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    private lateinit var tasksViewModel: TasksViewModel

    private lateinit var storageViewModel: DocsStorageViewModel

    private lateinit var fileToForward: ForwardedFile

    /**
     * Set after the first rendered state, so reloadTasks is requested at most once per fragment
     * instance.
     */
    private var initialLoadDone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // fileId is required, and the !! throws if the arguments or this key are missing. The
        // other three values fall back to empty strings.
        val fileId = arguments?.getString(FILE_ID_TO_FORWARD)!!
        val fileName = arguments?.getString(FILE_NAME_TO_FORWARD).orEmpty()
        val fromTaskId = arguments?.getString(FORWARDED_FROM_TASK_ID).orEmpty()
        val fromMessageId = arguments?.getString(FORWARDED_FROM_MESSAGE_ID).orEmpty()
        fileToForward = ForwardedFile(fileId, fileName, fromTaskId, fromMessageId)

        // Injection must come before the ViewModelProvider calls below, because they use the
        // injected viewModelFactory.
        WelreraApplication
            .component
            .docsStorageComponentFactory()
            .activity(requireActivity())
            .injectStorageAdapter(this)

        // Scoped to the activity, so this instance outlives the fragment. The cast on the next
        // statement throws ClassCastException if the parent is not a DocsStorageHostFragment.
        tasksViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(TasksViewModel::class.java)
        storageViewModel = ViewModelProvider(parentFragment as DocsStorageHostFragment, viewModelFactory).get(
            DocsStorageViewModel::class.java
        )
        // Limits the task list to open tasks before the view starts observing state.
        tasksViewModel.setTaskFilter(TasksFilter(onlyOpenTasks = true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FabScreenBinding.inflate(inflater, container, false)

        // Both observers are bound to viewLifecycleOwner, so they stop at onDestroyView. The !!
        // assumes no null is emitted.
        tasksViewModel.getViewState().observe(viewLifecycleOwner) { renderTasksState(it!!) }
        tasksViewModel.getViewEvents().observe(viewLifecycleOwner) { handleTaskEvent(it!!) }

        return getBinding().root
    }

    override fun onDestroyView() {
        // Releases the view binding, and any getBinding call after this point throws.
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackNavigation()

        // The child is added only on first creation, because after recreation the fragment manager
        // restores it and a second replace would rebuild it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    ResourceIds.dsForwardTasks,
                    TasksFragment(),
                    TasksFragment::class.java.name
                )
                .commit()
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(getBinding()) {
            imageView.setOnClickListener { storageViewModel.openAllDocuments() }
            actionButton.setOnClickListener { forwardFile() }
            fab.setOnClickListener { forwardFile() }
        }
    }

    private fun handleTaskEvent(events: TasksEvent) {
        when (events) {
            is TasksEvent.TaskClicked -> forwardFile(taskId = events.taskId)
            else -> Unit
        }
    }

    /**
     * The button and fab paths keep the empty default taskId. A TaskClicked event passes the
     * chosen task's id instead.
     */
    private fun forwardFile(taskId: String = "") {
        val fileId = fileToForward.fileId
        val fileName = fileToForward.fileName
        val fromTaskId = fileToForward.fromTaskId
        val fromMessageId = fileToForward.fromMessageId
        val args = MessagesFragment.ARGS.buildForwardBundle(taskId, fileId, fileName, fromTaskId, fromMessageId)
        navigationManager.navigate(NavigationCommand(NavigationHelper.sourceOf(this), ResourceIds.messagesFragment, args))
        // After navigating away, the storage view model is switched back to the all-documents
        // view.
        storageViewModel.openAllDocuments()
    }

    private fun renderTasksState(state: TasksViewState) {
        ensureTasksLoaded(state)
        val isError = state.errorRetryAction != RetryAction.RetryLoad
        with(getBinding()) {
            // Branches are tried in order. Once the first branch is passed, a state that is
            // loading and also has three items shows only the loading view, and the empty-chats
            // view appears only when the state is not loading and has no items.
            when {
                isError -> {
                    dsForwardLoadingView.makeInvisible()
                    dsForwardTitle.makeInvisible()
                    fab.makeInvisible()
                    dsForwardTasks.show()
                    dsForwardNoOpenChats.makeInvisible()
                }

                state.isLoadingTasks -> {
                    dsForwardLoadingView.show()
                    dsForwardTitle.makeInvisible()
                    fab.makeInvisible()
                    dsForwardTasks.makeInvisible()
                    dsForwardNoOpenChats.makeInvisible()
                }

                state.items.isNotEmpty() -> {
                    dsForwardLoadingView.makeInvisible()
                    dsForwardTitle.show()
                    fab.show()
                    dsForwardTasks.show()
                    dsForwardNoOpenChats.makeInvisible()
                }

                else -> {
                    dsForwardLoadingView.makeInvisible()
                    dsForwardTitle.makeInvisible()
                    fab.makeInvisible()
                    dsForwardTasks.makeInvisible()
                    dsForwardNoOpenChats.show()
                }
            }
        }
    }

    // Requests a reload once, on the first state received, unless tasks are already loading.
    private fun ensureTasksLoaded(state: TasksViewState) {
        // Example: if the first state already has isLoadingTasks true, no reload is requested, but
        // the flag is still set, so later states never trigger one.
        if (!initialLoadDone && !state.isLoadingTasks) {
            tasksViewModel.reloadTasks()
        }
        initialLoadDone = true
    }

    private fun getBinding(): FabScreenBinding {
        return binding!!
    }

    private fun setupBackNavigation() {
        // Each time the view is created, the parent receives a string "true" under
        // FORWARD_FRAGMENT_KEY.
        parentFragment?.setFragmentResult(
            FORWARD_FRAGMENT_KEY,
            bundleOf(FORWARD_FRAGMENT_RESULT to "true")
        )
        // The callback is bound to the view lifecycle and stays enabled while the view exists. It
        // consumes back presses and returns the storage screen to all documents.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            storageViewModel.openAllDocuments()
        }
    }

    companion object {
        private const val FILE_ID_TO_FORWARD = "FILE_ID_TO_FORWARD"
        private const val FILE_NAME_TO_FORWARD = "FILE_NAME_TO_FORWARD"
        private const val FORWARDED_FROM_TASK_ID = "FORWARDED_FROM_TASK_ID"
        private const val FORWARDED_FROM_MESSAGE_ID = "FORWARDED_FROM_MESSAGE_ID"
        const val FORWARD_FRAGMENT_RESULT = "FORWARD_FRAGMENT_RESULT"
        const val FORWARD_FRAGMENT_KEY = "FORWARD_FRAGMENT_KEY"
        /**
         * Stores the four values under the private keys that onCreate reads back, so instances
         * must be created through this factory to supply the required file id.
         */
        fun newInstance(
            fileId: String,
            fileName: String,
            fromTaskId: String,
            fromMessageId: String
        ): Fragment {
            return ForwardFileFragment().apply {
                val bundle = Bundle().apply {
                    putString(FILE_ID_TO_FORWARD, fileId)
                    putString(FILE_NAME_TO_FORWARD, fileName)
                    putString(FORWARDED_FROM_TASK_ID, fromTaskId)
                    putString(FORWARDED_FROM_MESSAGE_ID, fromMessageId)
                }
                arguments = bundle
            }
        }
    }
}
