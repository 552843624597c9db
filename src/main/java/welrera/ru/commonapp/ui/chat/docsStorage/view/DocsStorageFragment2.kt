/*
 * Shows a paged, searchable list of a task's documents, driven by a DocsStorageViewModel that
 * belongs to the parent DocsStorageHostFragment. onCreate injects dependencies, gets the view
 * model and starts it from the fragment arguments. onCreateView observes events, state and filter
 * data, and onViewCreated wires the retry button, list and search box. State updates fill the
 * adapter and toggle the loading, empty, short-query and retry views. Events start downloads, open
 * files or leave the screen when there are no documents. The isLoading flag, shared by
 * applyUiState and the adapter observer, decides whether list changes may hide the loading view.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatBinding
import app.docs.ui.DocumentDividerDecoration
import app.docs.ui.DocumentAdapter as DocumentListAdapter
import documents.DocumentFilter
import chat.items.DocumentItem
import javax.inject.Inject
import logging.debug
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageEvent
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel
import welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewState
import welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader
import welrera.ru.commonapp.ui.showMessage
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import app.injection.support.PaginationScrollListener
import resources.R
import visibility.toVisibility

class DocsStorageFragment2 : Fragment() {

    private var binding: ChatBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private val viewBinding: ChatBinding get() = binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var chatFileDownloadDelegate: ChatFileDownloader

    @Inject
    lateinit var docsAdapter: DocumentListAdapter

    private lateinit var viewModel: DocsStorageViewModel

    /**
     * Starts true so that adapter changes arriving before the first state cannot hide the loading
     * view.
     */
    private var isLoading: Boolean = true

    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelreraApplication.component
            .docsStorageComponentBuilder()
            .activity(requireActivity())
            .injectStorageView(this)

        // The cast throws if the parent is not a DocsStorageHostFragment. Scoping to the host ties
        // the view model's lifetime to the host rather than to this fragment.
        val hostFragment = parentFragment as DocsStorageHostFragment
        viewModel = ViewModelProvider(hostFragment, viewModelFactory)[DocsStorageViewModel::class.java]

        // Missing arguments fall back to an empty task id and false; newInstance always supplies
        // both keys.
        val taskId = arguments?.getString("ARGS_TASK_ID") ?: ""
        val isArchive = arguments?.getBoolean("IS_ARCHIVE") ?: false
        viewModel.initialize(taskId, isArchive)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatBinding.inflate(inflater, container, false)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers never meet a null binding.
        viewModel.getViewEvents().observe(viewLifecycleOwner, Observer { handleEvent(it) })
        viewModel.getState().observe(viewLifecycleOwner, Observer { applyUiState(it) })
        viewModel.getFilterData().observe(viewLifecycleOwner, Observer { applySearchState(it) })
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The injected adapter is a field, so it outlives the view. Its observer reads
        // viewBinding, so it must be unregistered before binding is cleared.
        dataObserver?.let { docsAdapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        setupRecyclerView()
        setupSearchBox()
    }

    private fun downloadFile(document: DocumentItem) {
        // Does nothing when the item has no download state. This path serves CancelDownload.
        document.getDownloadState()?.let {
            DownloadService.sendDownloadUpdate(requireContext(), it)
        }
    }

    private fun downloadAndNotify(document: DocumentItem) {
        // The completion callback shows the file_downloaded text on the activity's content view.
        chatFileDownloadDelegate.downloadFile(document.getFileUrl(), document.getFileName()) {
            showMessage(
                requireActivity().findViewById(android.R.id.content),
                resources.getString(R.string.file_downloaded)
            )
        }
    }

    /**
     * As an expression without else, this when must cover every DocsStorageEvent type, so a new
     * event type needs a branch here.
     */
    private fun handleEvent(event: DocsStorageEvent) = when (event) {
        is DocsStorageEvent.Download -> {
            viewBinding.searchBox.hideKeyboard()
            downloadAndNotify(event.item)
        }
        is DocsStorageEvent.CheckHasDocumentsResult -> onNoDocuments(event.hasDocuments)
        is DocsStorageEvent.CancelDownload -> downloadFile(event.item)
        is DocsStorageEvent.Forward -> {
            viewBinding.searchBox.hideKeyboard()
            viewModel.openFile(event.file)
        }
    }

    private fun setupButtons() {
        viewBinding.searchBar.retryButton.setOnClickListener {
            viewModel.reloadDocuments()
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = viewBinding.recyclerView

        val scrollListener = PaginationScrollListener(recyclerView, 12)
        // The scroll listener's load-more stream is handed to the view model, which decides when
        // to fetch the next page.
        viewModel.subscribeToPagination(scrollListener.observeLoadMore())

        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                refreshEmpty()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                refreshEmpty()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                refreshEmpty()
            }

            // Hides the loading view when the list changes after loading has finished
            private fun refreshEmpty() {
                if (!isLoading) {
                    viewBinding.dsLoadingView?.also {
                        it.hide()
                    }
                }
            }
        }.also { docsAdapter.registerAdapterDataObserver(it) }

        viewBinding.recyclerView.addItemDecoration(
            DocumentDividerDecoration(requireContext(), R.drawable.docs_divider)
        )
        viewBinding.recyclerView.adapter = docsAdapter
    }

    private fun setupSearchBox() {
        viewBinding.searchBox.setActionListener { viewModel.openDocumentsCategory() }
        viewBinding.searchBox.setQueryListener { query -> viewModel.onSearchQueryChanged(query) }
        viewBinding.searchBox.setClearListener { viewModel.clearTextQuery() }
    }

    // Reports the empty result to the host and leaves the screen when there are no documents
    private fun onNoDocuments(hasDocuments: Boolean) {
        // Only false triggers the exit; true is ignored.
        if (!hasDocuments) {
            // Both parent calls are skipped silently when there is no parent fragment.
            parentFragment?.setFragmentResult(
                "DOCS_STORAGE_RESULT_KEY",
                bundleOf("RESULT_NO_DOCUMENTS" to true)
            )
            parentFragment?.findNavController()?.navigateUp()
        }
    }

    private fun applySearchState(filter: DocumentFilter) {
        viewBinding.searchBox.setActionBadge(filter.countActiveFilters())
        // Reopens the search box only when the filter has text and no query is showing, so typing
        // in progress is not overwritten. For example, a stored filter text "act" reopens the box
        // with "act".
        if(filter.text.isNotEmpty() && !viewBinding.searchBox.isQueryVisible()) {
            viewBinding.searchBox.openWithQuery(filter.text, false)
        }
    }

    private fun applyUiState(state: DocsStorageViewState) {
        debug(state.toString())
        // Items are submitted before isLoading changes, so an observer callback raised during
        // submission still sees the previous flag.
        docsAdapter.submitDocuments(state.items)

        if (state.showLoading) {
            isLoading = true
            viewBinding.dsLoadingView.show()
        } else {
            isLoading = false
            // When loading ends without forceHideLoading, the loading view stays up until the next
            // adapter change hides it through the observer.
            if (state.forceHideLoading) {
                viewBinding.dsLoadingView.hide()
            }
        }

        viewBinding.titleView.visibility = state.nothingIsFound.toVisibility()
        viewBinding.countView.visibility = state.filteringState.isQueryTooShort.toVisibility()
        viewBinding.searchBar.root.visibility = state.hasErrorRetryAction.toVisibility()

        // applySearchState sets the same badge from the filter data; whichever update runs last
        // decides the shown count.
        viewBinding.searchBox.setActionBadge(state.filteringState.activeFiltersCount)
    }

    companion object {
        /**
         * Stores the arguments that onCreate reads back under the same keys.
         */
        fun newInstance(taskId: String, isArchive: Boolean): Fragment =
            DocsStorageFragment2().apply {
                arguments = Bundle().apply {
                    putString("ARGS_TASK_ID", taskId)
                    putBoolean("IS_ARCHIVE", isArchive)
                }
            }
    }

}
