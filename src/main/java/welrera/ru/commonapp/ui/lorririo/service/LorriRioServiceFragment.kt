/*
 * Shows one point's agents, a row of transaction-type filters and a paged list of transactions,
 * all driven by a shared view model. onViewCreated reads the point id from the arguments and
 * passes it to the view model before asking it for agents. It then wires the three recyclers and
 * the click hooks, and only then observes the view model state. renderState turns each state into
 * view visibility changes and adapter updates. For paging, reaching the scroll end asks for more
 * items, a placeholder row marks the load, and progressItemShown tracks that row until the page
 * arrives or fails.
 */
package welrera.ru.commonapp.ui.lorririo.service

import ui.adapter.list.ListAdapter2
import app.ui.list2.AgentItem
import app.ui.list2.TitleItem
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentTap2goServiceBinding
import app.account.filter.AccountFilterItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.FastAdapter
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseRecyclerView.DividerItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment
import welrera.ru.commonapp.ui.lorririo.service.model.LorriRioState
import welrera.ru.commonapp.ui.lorririo.service.model.LorriRioViewModel
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.hideShimmer
import welrera.ru.design.extensions.setOnScrollToEndListener
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.showRecycler
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import resources.Strings
import com.mikepenz.fastadapter.select.SelectExtension
import lorririo.Agent
import lorririo.Transaction2
import lorririo.TransactionFilter
import transaction.details.TransactionDetailsFragment
import transactions.EmptyTransactionItem
import ui.transactions.TransactionItem

// EXPLANATION: Tap&Go service screen. Shows available agents and transactions
class LorriRioServiceFragment : BaseFragment(ResIdsPrimary.fragment_lorririo_service) {

    companion object {
        /**
         * Bundle key for the point id; createArguments writes it and onViewCreated reads it back.
         */
        private const val ARG_POINT_ID_KEY = "ARG_POINT_ID"

        /**
         * Callers must open this screen with this bundle, because onViewCreated throws when the
         * point id is absent.
         */
        fun createArguments(pointId: String): Bundle {
            return bundleOf(ARG_POINT_ID_KEY to pointId)
        }
    }

    /**
     * Set by the injection in onPreCreate; the viewModel delegate reads it on first access, so
     * injection must come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Holds one AccountFilterItem per TransactionFilter entry; it is a fragment field, so it
     * survives view recreation.
     */
    private val accountsAdapter = ListAdapter2<AccountFilterItem>()
    /**
     * If the adapter has no SelectExtension yet, a new one is created here. It is registered in
     * setupAccountsSelection.
     */
    private val accountsSelectExtension =
        accountsAdapter.getExtension<SelectExtension<AccountFilterItem>>(SelectExtension::class.java) ?: SelectExtension()

    /**
     * Typed as IItem because it mixes AgentItem rows with one trailing TitleItem.
     */
    private val agentsAdapter = ListAdapter2<IItem<*, *>>()

    // EXPLANATION: View binding delegate for fragment views
    private val binding: FragmentTap2goServiceBinding by viewBinding(FragmentTap2goServiceBinding::bind)

    /**
     * Holds TransactionItem rows and, while a further page loads, one EmptyTransactionItem at the
     * end.
     */
    private val transactionsAdapter = ListAdapter2<IItem<*, *>>()

    /**
     * True only while the EmptyTransactionItem placeholder has been appended and not yet removed;
     * removeProgressItem depends on it.
     */
    private var progressItemShown = false
    /**
     * These two flags stop each click hook from being registered again on the same adapter when
     * onViewCreated runs for a new view.
     */
    private var agentClickHookAdded = false
    private var transactionClickHookAdded = false

    /**
     * Lazily created on first access, using the injected factory.
     */
    private val viewModel by viewModels<LorriRioViewModel> {
        viewModelFactory
    }

    // EXPLANATION: Removes progress item from recycler (used for pagination)
    private fun removeProgressItem() {
        // Assumes the placeholder is the last item. For example, 20 transactions plus the
        // placeholder make 21 items, so position 20 is removed.
        val progressPosition = transactionsAdapter.itemCount - 1
        transactionsAdapter.removeItem(progressPosition)
        progressItemShown = false
    }

    // EXPLANATION: Render state from viewmodel. Manage views visibility
    private fun renderState(state: LorriRioState) {
        // Agent states only switch the loading and error stubs and the agents list. Transaction
        // states switch the transactions views. The MoreTransactions states edit the adapter
        // contents without changing visibility.
        when (state) {

            LorriRioState.AgentsLoading -> {
                binding.loadingStub.show()
                binding.errorStub.hide()
            }

            LorriRioState.AgentsError -> {
                binding.loadingStub.hide()
                binding.errorStub.show()
            }

            is LorriRioState.ShowAgents -> {
                binding.loadingStub.hide()
                binding.agentsShimmers.hideShimmer()
                binding.agentsRecycler.showRecycler()
                showAgents(state.agents)
            }

            LorriRioState.TransactionsLoading -> {
                binding.emptyTransactionsView.hide()
                binding.transactionsRecycler.hide()
                binding.transactionsLoadingLayout.transactionsLoading.show()
            }

            // The transactions recycler is not touched here, so it keeps whatever visibility the
            // previous state left it with.
            LorriRioState.TransactionsEmpty -> {
                binding.transactionsLoadingLayout.transactionsLoading.hide()
                binding.emptyTransactionsView.show()
            }

            is LorriRioState.ShowTransactions -> {
                binding.transactionsLoadingLayout.transactionsLoading.hide()
                // The items are replaced before the recycler is made visible, so it never shows
                // the old list.
                showTransactions(state.transactions)
                binding.transactionsRecycler.show()
            }

            LorriRioState.TransactionsError -> {
                // EXPLANATION: Hide loading and bring the list back on transactions error
                binding.transactionsLoadingLayout.transactionsLoading.hide()
                // The adapter is left as it was, so the previously loaded transactions reappear.
                binding.transactionsRecycler.show()
            }

            LorriRioState.MoreTransactionsLoading -> {
                // Appends the placeholder row at the end of the list and sets progressItemShown.
                addEmptyTransactionItem()
            }

            is LorriRioState.MoreTransactionsLoadSuccess -> {
                // The page is appended only while a placeholder is shown; otherwise the loaded
                // transactions are not added.
                if (progressItemShown) {
                    // The placeholder is removed first so that the new rows follow the last real
                    // transaction rather than the placeholder.
                    removeProgressItem()
                    appendTransactions(state.transactions)
                }
            }

            LorriRioState.MoreTransactionsLoadError -> {
                if (progressItemShown) removeProgressItem()
            }
        }
    }

    // EXPLANATION: Renders agents list in adapter
    private fun showAgents(agents: List<Agent>) {
        val agentItems = agents.map { agent ->
            AgentItem(agent)
        }

        // setNewItems replaces every row, then the TitleItem is appended after the agents. An
        // empty agent list leaves only the title row.
        agentsAdapter.setNewItems(agentItems)
        agentsAdapter.addItem(TitleItem())
    }

    // EXPLANATION: Renders transactions list
    private fun showTransactions(transactions: List<Transaction2>) {
        val transactionItems = transactions.map { transaction ->
            TransactionItem(transaction)
        }

        // Replaces the whole list, discarding any rows from earlier pages.
        transactionsAdapter.setNewItems(transactionItems)
    }

    // EXPLANATION: Opens dialog for transaction
    private fun showTransactionDialog(transaction: Transaction2) {
        // Shown through childFragmentManager, tagged with the class's simple name.
        TransactionDetailsFragment.newInstance(transaction)
            .show(childFragmentManager, TransactionDetailsFragment::class.simpleName)
    }

    // EXPLANATION: Append transactions to the already existing list
    private fun appendTransactions(transactions: List<Transaction2>) {
        val transactionsItems = transactions.map { transaction ->
            TransactionItem(transaction)
        }

        // Adds the rows after the existing items, keeping earlier pages in place.
        transactionsAdapter.addItems(transactionsItems)
    }

    // EXPLANATION: Add empty transaction item to show when data is loading
    private fun addEmptyTransactionItem() {
        // EmptyTransactionItem serves as the loading row during pagination.
        transactionsAdapter.addItem(EmptyTransactionItem())
        progressItemShown = true
    }

    // EXPLANATION: Adds click listener on agents list. Opens details if agent or title item is clicked
    private fun setupAgentClickListener(pointId: String) {
        // Later calls return here, so the hook keeps the pointId captured on the first call.
        if (agentClickHookAdded) return
        agentClickHookAdded = true
        agentsAdapter.withEventHook(
            object : ClickEventHook<IItem<*, *>>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    // Only agent and title rows get a click target; returning null leaves other
                    // holders unbound.
                    if (viewHolder is AgentItem.AgentViewHolder) {
                        return viewHolder.root
                    }

                    if (viewHolder is TitleItem.TitleViewHolder) {
                        return viewHolder.root
                    }

                    return null
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<IItem<*, *>>,
                    item: IItem<*, *>,
                ) {
                    // An agent row opens the details with that agent, while the title row opens
                    // them with the point id alone.
                    if (item is AgentItem) {
                        openAgentDetails(item.agent, pointId)
                    }

                    if (item is TitleItem) {
                        openAgentDetailsById(pointId)
                    }
                }
            }
        )
    }

    // EXPLANATION: Setups agents list
    private fun setupAgentsRecycler() {
        // Each onViewCreated has a fresh view, so the adapter and divider are attached to the new
        // RecyclerView.
        binding.agentsRecycler.adapter = agentsAdapter
        binding.agentsRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DrawableRes2.agents_divider,
                false,
                false,
            )
        )
    }

    // EXPLANATION: Setups accounts selection adapter, Selectexentions and selection handling.
    private fun setupAccountsSelection() {
        // The adapters are fragment fields and outlive the view. Clearing drops a selection left
        // from an earlier view before the filters are reloaded (the first view has no extension yet).
        accountsAdapter.getExtension<SelectExtension<AccountFilterItem>>(SelectExtension::class.java)?.deselect()

        // Items follow the declaration order of TransactionFilter.entries, so position 0 is the
        // first entry.
        val accountsItems = TransactionFilter.entries.map { filter ->
            AccountFilterItem(filter)
        }

        accountsAdapter.setNewItems(accountsItems)

        accountsAdapter.addExtension(accountsSelectExtension)

        // Automatic selection on click is turned off, and only one filter may be selected at a
        // time.
        accountsSelectExtension
            .withSelectable(false)
            .withMultiSelect(false)
            .withSelectionListener { item, selected ->
                if (selected && item != null) {
                    viewModel.selectTransactionType(item.filter)
                }
            }

        // After the deselect at the top, each new view starts with the first filter selected.
        accountsSelectExtension.select(0)

        accountsAdapter.withEventHook(AccountFilterItem.AccountFilterSelectionHandler())
    }

    // EXPLANATION: Setups recycler for account filters.
    private fun setupAccountsRecycler() {
        // secondList is the recycler that shows the account filters.
        binding.secondList.adapter = accountsAdapter
        binding.secondList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DrawableRes2.accounts_divider,
                false,
                false,
            )
        )
    }

    // EXPLANATION: Setups click listener for transaction items. On click opens transaction dialog
    private fun setupTransactionClickListener() {
        // Same once-only guard as the agent hook, using its own flag.
        if (transactionClickHookAdded) return
        transactionClickHookAdded = true
        transactionsAdapter.withEventHook(
            object : ClickEventHook<IItem<*, *>>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    // The whole row view receives the click; other holders, such as the
                    // placeholder row, return null and are not bound.
                    if (viewHolder is TransactionItem.Holder) {
                        return viewHolder.itemView
                    }

                    return null
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<IItem<*, *>>,
                    item: IItem<*, *>,
                ) {
                    if (item is TransactionItem) {
                        showTransactionDialog(item.transaction)
                    }
                }
            }
        )
    }

    // EXPLANATION: Setups transactions recycler and scroll listener for pagination
    private fun setupTransactionsRecycler() {
        binding.transactionsRecycler.adapter = transactionsAdapter
        binding.transactionsRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DrawableRes2.transactions_divider,
                false,
                false,
            )
        )
        // Disabling the item animator means removing the placeholder and appending a page take
        // effect immediately, without animation.
        binding.transactionsRecycler.itemAnimator = null

        // The end is detected on the enclosing nested scroll view. Every time the end is reached
        // the request goes to loadMoreIfNeeded, which decides whether to load.
        binding.nestedScrollView.setOnScrollToEndListener {
            viewModel.loadMoreIfNeeded()
        }
    }

    // EXPLANATION: Opens fragment with agent details
    private fun openAgentDetails(agent: Agent, pointId: String) {
        // This variant passes the agent along with the point id; openAgentDetailsById passes the
        // point id only.
        val arguments = LorriRioAgentDetailsFragment.args(pointId, agent)
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.of(this@LorriRioServiceFragment),
                destinationId = ResourceIds.lorririoAgentDetails,
                args = arguments,
            )
        )
    }

    // EXPLANATION: Opens fragment with agent details by point id only
    private fun openAgentDetailsById(pointId: String) {
        val arguments = LorriRioAgentDetailsFragment.args(pointId)
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.of(this@LorriRioServiceFragment),
                destinationId = ResourceIds.lorririoAgentDetails,
                args = arguments,
            )
        )
    }

    override fun onPreCreate() {
        // Fills viewModelFactory and navigationManager, which the viewModel delegate and
        // onViewCreated use.
        WelreraApplication.getComponent().getInjector().inject(this)
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so they are detached here to stop them
        // referencing the destroyed RecyclerViews. This runs before super.onDestroyView.
        binding.agentsRecycler.adapter = null
        binding.secondList.adapter = null
        binding.transactionsRecycler.adapter = null
        super.onDestroyView()
    }

    // INPUT: { view, fragment arguments }
    // OUTPUT: { Setup Recyclers and views, Load initial data }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 33 and above the typed getSerializable is used; older versions use the untyped
        // call with a safe cast. Either path yields null when the key is missing or the value is
        // not a String.
        val pointId = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_POINT_ID_KEY, String::class.java)
            } else {
                args.getSerializable(ARG_POINT_ID_KEY) as? String
            }
        }

        if (pointId == null) {
            // A missing point id ends the screen with an exception instead of showing partial
            // data.
            throw IllegalArgumentException(getString(Strings.missing_point_id_error))
        }

        binding.toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this) }

        // The point id is set before loadAgents so the load applies to this point.
        viewModel.setPointId(pointId)

        viewModel.loadAgents()

        setupAgentClickListener(pointId)

        setupAgentsRecycler()

        setupAccountsRecycler()

        setupAccountsSelection()

        setupTransactionsRecycler()

        setupTransactionClickListener()

        binding.searchButton.setOnClickListener {

        }
        binding.searchButton.hide()

        // Observing comes last, so renderState finds the adapters attached and the filters set.
        // Tying it to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
    }
}
