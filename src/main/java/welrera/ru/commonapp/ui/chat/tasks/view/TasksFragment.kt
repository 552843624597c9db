/*
 * Shows a paged task list in a RecyclerView. It injects its adapter and view-model factory, then
 * takes TasksViewModel from the activity scope so other fragments of that activity share it. Each
 * view state goes through renderState, which submits items and then updates the retry layout,
 * empty view, list and loading indicator. Pagination events go to the view model, and vertical
 * scroll deltas go to the host context when it implements ScrollCallback. An adapter observer
 * hides the loading indicator on content changes once loading has finished.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentTasksBinding
import javax.inject.Inject
import logging.debug
import welrera.ru.bl.chat.tasks.RetryAction
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel
import welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewState
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import app.injection.support.PaginationScrollListener
import app.tasks.TaskItemDecoration
import app.tasks.TasksAdapter
import visibility.toVisibility

class TasksFragment : Fragment() {
    private var _binding: FragmentTasksBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tasksAdapter: TasksAdapter

    private lateinit var viewModel: TasksViewModel

    /**
     * Lazy single instance, so the object unregistered in onDestroyView is the same one registered
     * in setupRecyclerView.
     */
    private val adapterObserver by lazy { AdapterObserver() }

    /**
     * Written in updateVisibility and read by hideLoadingView from adapter observer callbacks.
     */
    @Volatile
    private var isLoading = true

    private val itemSpacing = 12
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTasksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Without unregistering, later adapter updates would reach hideLoadingView while the
        // fragment is still added but _binding is null, and binding!! would throw.
        tasksAdapter.unregisterAdapterDataObserver(adapterObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the view model is fetched, because viewModelFactory is a lateinit set by
        // this injection.
        WelreraApplication.getComponent()
            .getAnalyticsModule()
            .create(requireActivity()).injectTasksAdapter(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(TasksViewModel::class.java)

        setupListeners()
        setupRecyclerView()

        viewModel.getViewState().observe(viewLifecycleOwner) {
            // The state is assumed non-null; a null value would throw here.
            renderState(it!!)
        }
    }

    private fun setupListeners() {
        binding.retryLayout.retryButton.setOnClickListener { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        viewModel.retryLoading()
    }

    private fun setupRecyclerView() {
        val navigationCallback = context as? ScrollCallback
        if (navigationCallback != null) {
            binding.tsTasksRecyclerView.addOnScrollListener(
                ScrollForwarder(navigationCallback)
            )
        }
        layoutManager = LinearLayoutManager(context)

        binding.tsTasksRecyclerView.layoutManager = layoutManager
        binding.tsTasksRecyclerView.addItemDecoration(TaskItemDecoration(requireContext()))
        PaginationScrollListener(
            binding.tsTasksRecyclerView,
            itemSpacing,
        ).apply {
            // Hands the listener's load-more stream to the view model, which decides when to fetch
            // the next page.
            viewModel.subscribePagination(observeLoadMore())
        }

        // Registered before the adapter is attached, so the first submitted items already trigger
        // hideLoadingView.
        tasksAdapter.registerAdapterDataObserver(adapterObserver)
        binding.tsTasksRecyclerView.adapter = tasksAdapter
    }

    private fun updateVisibility(state: TasksViewState, isLastPage: Boolean) {
        // Any errorRetryAction other than RetryLoad counts as an error and shows the retry layout.
        val isError = state.errorRetryAction != RetryAction.RetryLoad
        binding.retryLayout.root.visibility = isError.toVisibility()

        // For example, no items while still loading keeps the list shown, so the empty view
        // appears only after loading ends without an error.
        if (state.items.isEmpty() && !state.isLoadingTasks && !isError) {
            binding.emptyChatsListView.show()
            binding.tsTasksRecyclerView.hide()
        } else {
            binding.emptyChatsListView.hide()
            binding.tsTasksRecyclerView.show()
        }

        isLoading = state.isLoadingTasks

        // If not loading and not on the last page, neither branch runs; the adapter observer then
        // hides the indicator when items change.
        if (state.search.isActive || isError || (!state.isLoadingTasks && isLastPage)) {
            binding.tsLoadingView.hide()
        } else if (state.isLoadingTasks) {
            binding.tsLoadingView.show()
        }
    }

    private fun renderState(state: TasksViewState) {
        debug(this, state.toString())
        if (state.isWaitingForSearchResult) {
            // Jumps to the top so that fresh search results are seen from their first item.
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
        val itemCountBefore = tasksAdapter.itemCount
        tasksAdapter.submitList(state.items)
        // The count is read before submitList, so a state of 20 items after 20 shown gives
        // isLastPage true: the load brought nothing new.
        val isLastPage = state.items.size == itemCountBefore
        updateVisibility(state, isLastPage)
    }

    private fun hideLoadingView() {
        // isAdded stops binding access once the fragment has left its host.
        if (!isLoading && isAdded) {
            binding.tsLoadingView.hide()
        }
    }

    fun clearTasks() {
        // Empties only the adapter; view model state is left as it is.
        tasksAdapter.submitList(listOf())
    }

    fun refreshAfterTransfer(idTransferChatArchive: String) {
        viewModel.loadTasks()
    }

    private inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            hideLoadingView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            hideLoadingView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            hideLoadingView()
        }
    }

    /**
     * Forwards only the vertical delta; dx is ignored.
     */
    private class ScrollForwarder(
        private val callback: ScrollCallback,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callback.onVerticalScroll(dy)
        }
    }

    interface ScrollCallback {

        fun onVerticalScroll(dy: Int)
    }
}
