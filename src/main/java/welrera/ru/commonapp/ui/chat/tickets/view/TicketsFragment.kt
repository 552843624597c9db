/*
 * Ticket list screen that turns each state from TicketsViewModel into view visibilities and list
 * contents. onViewCreated wires back navigation, retry, pull-to-refresh, the paginated list and
 * the search box, each forwarding to the view model, and onPrepare injects dependencies first. An
 * OpenTicketBottomSheet event becomes navigation to TicketsBottomSheetFragment carrying the
 * ticket's comment and files.
 */
package welrera.ru.commonapp.ui.chat.tickets.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.chat.tickets.TicketListAdapter
import app.injection.support.PaginationScrollListener
import app.resources.DrawableRes
import app.resources.NavigationIds
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.ui.binding.SearchListBinding
import bottomsheet.BottomSheetConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.baseRecyclerView.DividerItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.showKeyboard

class TicketsFragment :
    MvvmFragment<TicketSheetAction, TicketsViewState, TicketsViewModel>(ResIdsPrimary.fragment_tickets) {

    override fun getViewModelClass() = TicketsViewModel::class.java
    val binding by viewBinding(SearchListBinding::bind)

    private val adapter = TicketListAdapter { viewModel.onTicketClicked(it) }

    /**
     * Each show method toggles only the views it names. Any view it leaves out keeps the
     * visibility the previous state gave it.
     */
    private fun showContent(state: TicketsViewState.LoadingSuccess) = with(binding) {
        contentFrame.hide()
        headerBinding.root.hide()
        searchBox.show()
        refreshLayout.show()

        // For search results, the scroll to the top is passed as the submitList callback, so it
        // runs once the new list is applied rather than on the old one.
        if (state.isSearchingResult) {
            adapter.submitList(state.tickets) {
                resultList.scrollToPosition(0)
            }
            searchBox.showKeyboard()
        } else {
            adapter.submitList(state.tickets)
        }
    }

    /**
     * Error and empty states reuse the same header and differ only in its title. The list is
     * cleared so old tickets do not stay behind it.
     */
    private fun showErrorState() = with(binding) {
        contentFrame.hide()
        adapter.submitList(emptyList())
        headerBinding.title.setText(getString(ResourceIds.tickets_error))
        headerBinding.root.show()
    }

    private fun showEmptyState() = with(binding) {
        contentFrame.hide()
        adapter.submitList(emptyList())
        headerBinding.title.setText(getString(ResourceIds.tickets_empty))
        headerBinding.root.show()
    }

    /**
     * Reached from the Initial state. It swaps the list area for the layout whose retry button is
     * wired in setupListeners.
     */
    private fun showOfflineState() = with(binding) {
        contentFrame.hide()
        headerBinding.root.hide()
        refreshLayout.hide()
        emptyBinding.root.show()
    }

    /**
     * Of the show methods, only this one shows contentFrame; all the others hide it.
     */
    private fun showLoading() = with(binding) {
        emptyBinding.root.hide()
        headerBinding.root.hide()
        refreshLayout.hide()
        contentFrame.show()
    }

    private fun setupSearch() {
        with(binding.searchBox) {
            setTextChangedListener {
                viewModel.onQueryChanged(it.toString())
            }
        }
    }

    private fun setupListeners() = with(binding) {
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Retry calls loadFirstPage(false), while pull-to-refresh calls it with true.
        emptyBinding.retryButton.setOnClickListener { viewModel.loadFirstPage(false) }
        refreshLayout.setOnRefreshListener { viewModel.loadFirstPage(true) }
    }

    private fun setupRecyclerView() = with(binding) {
        resultList.adapter = adapter
        resultList.addItemDecoration(
            DividerItemDecoration(requireContext(), DrawableRes.divider, false, false)
        )

        // Scrolling is watched against the view model's prefetch distance, and the resulting
        // load-more stream is handed to observePagination.
        val scrollListener = PaginationScrollListener(
            resultList,
            viewModel.getPrefetchDistance()
        )
        viewModel.observePagination(scrollListener.observeLoadMore())
    }

    override fun onPrepare() {
        WelreraApplication.component
            .ticketsComponentFactory()
            .create(requireActivity())
            .injectTicketsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupRecyclerView()
        setupSearch()
    }

    /**
     * EXT_CONFIG carries the sheet layout, and ARG_TICKETS_ARGS is the key the sheet reads its
     * args from.
     */
    override fun onEvent(event: TicketSheetAction) {
        super.onEvent(event)

        if (event is TicketSheetAction.OpenTicketBottomSheet) {
            findNavController().navigate(
                NavigationIds.action_tickets_fragment_to_tickets_bottom_sheet,
                bundleOf(
                    "EXT_CONFIG" to BottomSheetConfig(ResIdsPrimary.tickets_bottom_sheet),
                    TicketsBottomSheetFragment.ARG_TICKETS_ARGS to TicketsBottomSheetArgs(
                        comment = event.comment,
                        files = event.files
                    )
                )
            )
        }
    }

    override fun onState(state: TicketsViewState) {
        super.onState(state)
        // The spinner is stopped on every state, so a pull-to-refresh ends whatever the outcome.
        binding.refreshLayout.isRefreshing = false

        // Initial maps to the offline layout, not to loading.
        when (state) {
            is TicketsViewState.Loading -> showLoading()
            is TicketsViewState.LoadingSuccess -> showContent(state)
            is TicketsViewState.Initial -> showOfflineState()
            is TicketsViewState.Error -> showErrorState()
            is TicketsViewState.Empty -> showEmptyState()
        }
    }
}
