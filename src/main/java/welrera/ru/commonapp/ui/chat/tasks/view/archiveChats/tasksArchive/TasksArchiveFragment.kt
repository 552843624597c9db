/*
 * Shows the archived task list and keeps its loading and error views in step with a view model.
 * onViewCreated injects dependencies, takes an activity-scoped TasksArchiveViewModel, wires the
 * retry button and the recycler view, then observes view states on the view lifecycle. Each state
 * replaces the adapter list and decides whether the loading view shows. Adapter change callbacks
 * hide the loading view once a state has reported that loading is over. Pagination scroll events
 * go to the view model.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.support.PaginationScrollListener
import app.logging.debug
import app.tasks.TaskItemDecoration
import app.tasks.TasksAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.R
import app.appinfo.App
import welrera.ru.commonapp.databinding.ChatTasksFragmentBinding
import welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import visibility.toVisibility

class TasksArchiveFragment : BaseFragment(R.layout.chat_tasks_fragment) {

    /**
     * Must be assigned by the injection call in onViewCreated before the view model is created
     * there, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding<Fragment, ChatTasksFragmentBinding> { fragment: Fragment ->
        ChatTasksFragmentBinding.bind(fragment.requireView())
    }

    private lateinit var viewModel: TasksArchiveViewModel

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Must be set before setupRecyclerView registers its observer and attaches it to the list.
     */
    lateinit var tasksAdapter: TasksAdapter

    /**
     * Written from each view state and read from adapter callbacks. Starting as true keeps the
     * loading view up for adapter changes that arrive before the first state.
     */
    @Volatile
    private var isLoadingTasks = true

    /**
     * Reloads on every resume. viewModel is already set here because onViewCreated runs before
     * onResume.
     */
    override fun onResume() {
        viewModel.loadTasks()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.getComponent().getAnalyticsModule().create(requireActivity()).injectTasksArchive(this)
        // Scoped to the activity, so the view model and its state outlive this fragment's view and
        // are shared with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TasksArchiveViewModel::class.java)
        setupClickListeners()
        setupRecyclerView()
        viewModel.getViewState().observe(viewLifecycleOwner) { applyState(it) }
    }

    /**
     * Page size passed to PaginationScrollListener.
     */
    private val pageSize = 12

    /**
     * isAdded stops adapter callbacks that reach a detached fragment from reading the binding.
     */
    private fun hideLoadingView() {
        if (!isLoadingTasks && isAdded) {
            binding.tsLoadingView.hide()
        }
    }

    private fun setupClickListeners() {
        binding.includeError.retryButton.setOnClickListener(::onRetryClick)
    }

    private fun onRetryClick(view: View) {
        viewModel.retryLastAction()
    }

    private fun setupRecyclerView() {
        // Scroll deltas are forwarded only when the host context implements ScrollCallback;
        // otherwise no listener is added.
        val scrollCallback = context as? ScrollCallback
        if (scrollCallback != null) {
            binding.tsTasksRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollCallback.onVerticalScroll(dy)
                }
            })
        }
        layoutManager = LinearLayoutManager(context)
        binding.tsTasksRecyclerView.layoutManager = layoutManager
        binding.tsTasksRecyclerView.addItemDecoration(TaskItemDecoration(requireContext()))

        val paginationScrollListener = PaginationScrollListener(binding.tsTasksRecyclerView, pageSize)
        val observable = paginationScrollListener.observeLoadMore()
        // The view model subscribes to the load-more stream and decides when to fetch the next
        // page.
        viewModel.observePagination(observable)

        // Registered before the adapter is attached, so the first inserts already reach
        // hideLoadingView.
        tasksAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                hideLoadingView()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                hideLoadingView()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                hideLoadingView()
            }
        })
        binding.tsTasksRecyclerView.adapter = tasksAdapter
    }

    private fun updateLoadingState(state: TasksViewState, isFullResultsLoaded: Boolean) {
        // True for every retry action other than RetryLoad. It sets the error block's visibility
        // and forces the loading view to hide.
        val isRetry = state.errorRetryAction != RetryAction.RetryLoad

        binding.includeError.root.visibility = isRetry.toVisibility()

        // Stored here so that later adapter callbacks judge against the latest state.
        isLoadingTasks = state.isLoadingTasks
        // При пустом результате поиска просто отображаем пустой список
        // При наличии ошибки, прогресс-бар скрываем, отображаем кнопку повтора
        if (state.search.isResultEmpty || isRetry || (!isLoadingTasks && isFullResultsLoaded)) {
            // Example: 24 items are shown and a finished load again yields 24. The size is
            // unchanged, so the loader hides here.
            binding.tsLoadingView.hide()
        } else if (isLoadingTasks) {
            // If loading has ended and the item count changed, neither branch runs, and
            // hideLoadingView hides the loader through the adapter observer.
            binding.tsLoadingView.show()
        }
    }

    private fun applyState(state: TasksViewState) {
        debug("$state")

        // While an active search waits for results, the list jumps to the top so that new results
        // start from the first item.
        if (state.isWaitingForSearchResult) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }

        // Read before submitList so it can be compared with the new list size to spot a load that
        // added nothing.
        val startCount = tasksAdapter.itemCount
        tasksAdapter.submitList(state.items)
        updateLoadingState(state, state.items.size == startCount)
    }

    fun onTransferChatReturned(idTransferChatReturnArchive: String) {
        // Same reload as in onResume.
        viewModel.loadTasks()
    }

    fun clearTasks() {
        // An empty list produces removal callbacks, which can hide the loading view.
        tasksAdapter.submitList(listOf())
    }

    /**
     * Implemented by the host context to receive vertical scroll distances from the list.
     */
    interface ScrollCallback {
        fun onVerticalScroll(dy: Int)
    }
}
