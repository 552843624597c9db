/*
 * Shows a list of bank accounts as a filter screen and keeps the presenter told of every selection
 * change, with the main account as the fallback selection. The filter type comes from the
 * arguments built by createArguments; both onPreCreate and createPresenter read it to build the
 * filter component. The presenter drives the screen through showLoading, showAccounts, showError
 * and showCompleted, while item clicks flip isSelected locally and report each change with
 * selectBankAccount or deselectBankAccount. The reset button is hidden when the selection is just
 * the main account, and otherwise shown. resetButton is lateinit and is set in setupToolbar, so
 * the show methods and click handlers rely on onViewCreated having run first.
 */
package welrera.ru.commonapp.ui.filters.fragment

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import banking.Bank
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.RecyclerToolbarBinding2
import navigation.NavigationManager
import app.filters.FilterPresenterProvider
import app.filters.FilterPresenterProvider.FilterType
import app.listitem.BankAccountItem
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.accounts.views.AccountsView2 as AccountsView

class BankAccountFilterFragment :
    BaseFragment(ResIdsPrimary.fragment_bank_account_filter),
    AccountsView {

    /**
     * Binds to requireView, so it only works while the fragment's view exists.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        RecyclerToolbarBinding2.bind(fragment.requireView())
    })

    private val adapter = FastItemAdapter<BankAccountItem>()

    @InjectPresenter
    lateinit var bankAccountFilterPresenter: AbsBankAccountFilterPresenter

    lateinit var navigationManager: NavigationManager

    private lateinit var resetButton: ActionMenuItemView

    /**
     * While true, clicks go to toggleItem, which allows several selected accounts; when false they
     * go to selectExclusiveItem, which keeps at most one.
     */
    private var singleSelect = true

    /**
     * The arguments must hold KEY_TYPE as set by createArguments, otherwise the cast to the
     * non-null FilterType throws.
     */
    @ProvidePresenter
    fun createPresenter() = WelreraApplication.component.filterComponent(
        FilterPresenterProvider(
            filterType = arguments?.getSerializable(KEY_TYPE) as FilterType,
            bankCode = Bank.WelreRa.bankCode
        )
    ).getBankAccountPresenter()

    /**
     * Builds the filter component from the same type and bank code as createPresenter and hands
     * this fragment to showBankAccountFilter.
     */
    override fun onPreCreate() {
        val type = arguments?.getSerializable(KEY_TYPE) as FilterType
        WelreraApplication.component
            .filterComponent(
                FilterPresenterProvider(
                    filterType = type,
                    bankCode = Bank.WelreRa.bankCode
                )
            )
            .showBankAccountFilter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupToolbar()
    }

    override fun showLoading() = show(binding.progress)

    override fun showError(throwable: Throwable) {
        SnackbarHelper.showWithBackground(binding.list, getString(ResourceIds2.error_message))
    }

    override fun showAccounts(
        bankAccountList: List<BankAccount>,
        selectedBankAccountList: List<BankAccount>
    ) {
        hide(binding.progress)

        val selectedIds = selectedBankAccountList.map { it.id }

        adapter.clear()
        bankAccountList.forEach {
            val item = BankAccountItem(it)

            // With no selection from the presenter, the main account is checked: accounts A (main)
            // and B with an empty selection give A checked and B unchecked.
            if (selectedIds.isNotEmpty()) {
                if (selectedIds.contains(it.id)) {
                    item.isSelected = true
                }
            } else {
                item.isSelected = it.isMainAccount()
            }

            adapter.add(item)
        }

        val isMainSelected = selectedBankAccountList.firstOrNull()?.isMainAccount() ?: false

        // The button is hidden only for exactly one selected account that is the main one. A
        // selection of [A main] hides it, but an empty selection gives isMainSelected false and
        // shows it, even though A is drawn checked.
        if (selectedBankAccountList.size == 1 && isMainSelected) {
            hide(resetButton)
        } else {
            show(resetButton)
        }

        // The list was cleared and rebuilt, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Resets the checks so that only main accounts are selected, without calling the presenter.
     */
    override fun showCompleted() {
        adapter.adapterItems.forEach { item ->
            item.isSelected = item.bankAccount.isMainAccount()
        }
        hide(resetButton)
        adapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            adapter = this@BankAccountFilterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // Returning true marks the click as handled.
        adapter.withOnClickListener { view, context, item, index ->
            if (singleSelect) {
                toggleItem(view, context, item, index)
            } else {
                selectExclusiveItem(view, context, item, index)
            }
            true
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.back(this)
        }
        binding.toolbar.inflateMenu(ResIdsSecondary.menu_filter)
        resetButton = binding.toolbar.findViewById(ResourceIds.action_reset)
        hide(resetButton)
        resetButton.setOnClickListener {
            bankAccountFilterPresenter.clearFilter()
        }
    }

    /**
     * Several accounts may be selected at once, and each toggle is reported to the presenter. If
     * the last selection is removed, the main account is selected again and reported too.
     */
    private fun toggleItem(
        view: View?,
        context: IAdapter<BankAccountItem>,
        item: BankAccountItem,
        index: Int
    ) {
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            bankAccountFilterPresenter.selectBankAccount(item.bankAccount)
        } else {
            bankAccountFilterPresenter.deselectBankAccount(item.bankAccount)
        }

        // Example: only main A is selected and A is tapped. A is deselected, nothing is left, so A
        // is reselected and the presenter receives deselect and then select for A.
        val selectedItems = context.adapterItems.filter { it.isSelected }
        if (selectedItems.isEmpty()) {
            // Nothing is selected any more: fall back to the main account
            for ((index, bankAccountItem) in context.adapterItems.withIndex()) {
                if (bankAccountItem.bankAccount.isMainAccount()) {
                    bankAccountItem.isSelected = true

                    // This index is the loop's own variable and shadows the parameter; the clicked
                    // row is refreshed separately at the end.
                    context.fastAdapter.notifyAdapterItemChanged(index)

                    bankAccountFilterPresenter.selectBankAccount(bankAccountItem.bankAccount)

                    hide(resetButton)

                    break
                }
            }
        } else if (selectedItems.size == 1 && selectedItems.first().bankAccount.isMainAccount()) {
            hide(resetButton)
        } else {
            show(resetButton)
        }

        context.fastAdapter.notifyItemChanged(index)
    }

    /**
     * Every other selected item is deselected and reported before the new one is selected.
     * Deselecting falls back to the main account, which must be in the list because first throws
     * when no item matches.
     */
    private fun selectExclusiveItem(
        view: View?,
        context: IAdapter<BankAccountItem>,
        item: BankAccountItem,
        indexByItem: Int
    ) {
        item.isSelected = !item.isSelected

        if (item.isSelected) {
            context.adapterItems.forEachIndexed { index, bankAccountItem ->
                if (bankAccountItem != item &&
                        bankAccountItem.isSelected
                ) {
                    bankAccountFilterPresenter.deselectBankAccount(bankAccountItem.bankAccount)
                    bankAccountItem.isSelected = false
                    context.fastAdapter.notifyAdapterItemChanged(index)
                }
            }
            bankAccountFilterPresenter.selectBankAccount(item.bankAccount)
            show(resetButton)
        } else {
            // Deselecting the only selected item selects the main account again
            context.adapterItems.first { it.bankAccount.isMainAccount() }.let { bankAccountItem ->
                bankAccountItem.isSelected = true
                bankAccountFilterPresenter.selectBankAccount(bankAccountItem.bankAccount)
                // The main item can be a different row from the clicked one, so its own position
                // is looked up to refresh it.
                val index = context.adapterItems.indexOf(bankAccountItem)
                context.fastAdapter.notifyAdapterItemChanged(index)
                hide(resetButton)
            }
        }

        // Refreshes the clicked row, which every branch above has changed.
        context.fastAdapter.notifyItemChanged(indexByItem)
    }

    companion object {

        private const val KEY_TYPE = "key_type"

        /**
         * Builds the arguments that createPresenter and onPreCreate read back under KEY_TYPE.
         */
        fun createArguments(type: FilterType) = bundleOf(
            KEY_TYPE to type
        )
    }
}
