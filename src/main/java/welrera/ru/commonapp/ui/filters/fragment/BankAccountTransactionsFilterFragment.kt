/*
 * Shows the bank accounts for a transactions filter as a selectable list, passes each selection
 * change to a Moxy presenter, and lets that presenter push the list and its current selection back
 * through showAccounts. The presenter is built in createBankAccountFilterPresenter from the filter
 * type and bank code read from the fragment arguments, which createArguments stores under the same
 * two keys. onViewCreated wires the row click handler and the toolbar. resetButton is lateinit, so
 * setupToolbar must assign it before any callback touches it. The reset item is visible only while
 * at least one account is selected.
 */
package welrera.ru.commonapp.ui.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import banking.Bank
import com.mikepenz.fastadapter.IAdapter
import databinding.BankAccountFilterBinding
import app.filters.FilterPresenterProvider as FilterModule
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import app.listitem.BankAccountItem
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import resources.StringIds
import app.accounts.views.AccountsView2 as BankAccountFilterView

class BankAccountTransactionsFilterFragment : BaseFragment(), BankAccountFilterView {

    @InjectPresenter
    lateinit var bankAccountFilterPresenter: AbsBankAccountFilterPresenter

    /**
     * Created once per fragment instance, so it outlives each view; setupRecycler attaches it to
     * the new list every time a view is created.
     */
    private val adapter = FastItemAdapter<BankAccountItem>()
    private var _binding: BankAccountFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Throws if the argument is missing, since a null cannot be cast to the non-null filter type.
     */
    private val type get() = arguments?.getSerializable("key_type") as FilterModule.FilterType
    /**
     * Falls back to the WelreRa bank code when the argument is absent or was stored as null by
     * createArguments.
     */
    private val bankCode get() = arguments?.getString("bankCodeFilter") ?: Bank.WelreRa.bankCode

    private lateinit var resetButton: ActionMenuItemView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BankAccountFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment does not hold the destroyed view hierarchy.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        setupToolbar()
    }

    /**
     * Inside with(binding.list), a bare adapter means the RecyclerView's property, so the
     * fragment's field needs the labelled this.
     */
    private fun setupRecycler() = with(binding.list) {
        this.adapter = this@BankAccountTransactionsFilterFragment.adapter
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The handler returns true, which marks every click as consumed.
        this@BankAccountTransactionsFilterFragment.adapter.withOnClickListener { v, owner, item, pos ->
            onItemClick(v, owner, item, pos)
        }
    }

    // When false, selecting an account clears any other selection
    private var multiSelect: Boolean = true;

    private fun onItemClick(
        v: View?,
        owner: IAdapter<BankAccountItem>?,
        item: BankAccountItem?,
        pos: Int
    ): Boolean {
        if (multiSelect) onMultiItemClick(v, owner!!, item!!, pos) else onSingleItemClick(v, owner!!, item!!, pos)
        return true
    }

    private fun onMultiItemClick(v: View?, owner: IAdapter<BankAccountItem>, item: BankAccountItem, pos: Int) {
        val adapterContext = owner;
        val adapterItem = item;

        // The row is toggled first, and its new state then decides whether the presenter is told
        // to select or to deselect.
        item.isSelected = !item.isSelected

        if (adapterItem.isSelected) {
            bankAccountFilterPresenter.selectBankAccount(adapterItem.bankAccount)
        } else {
            bankAccountFilterPresenter.deselectBankAccount(adapterItem.bankAccount)
        }

        // The name is inverted: it is true when no row remains selected, and then the button is
        // hidden. Example: with two rows selected, unselecting one leaves one selected, so the
        // button stays shown.
        val resetVisible = adapterContext.adapterItems.filter { it.isSelected }.isEmpty()

        if (resetVisible) {
            hide(resetButton)
        } else {
            show(resetButton)
        }

        // Only the clicked row is redrawn; no other row changes in multi-select mode.
        adapterContext.fastAdapter.notifyItemChanged(pos)
    }

    private fun onSingleItemClick(v: View?, owner: IAdapter<BankAccountItem>, item: BankAccountItem, pos: Int) {
        val adapterContext = owner;
        val adapterItem = item;

        item.isSelected = !item.isSelected

        if (adapterItem.isSelected) {
            // Before the new account is selected, each other selected row is deselected in the
            // presenter and redrawn, so the presenter ends with one account. Example: row 2 is
            // selected and row 5 is clicked, so row 2 is cleared and only row 5 stays selected.
            adapterContext.adapterItems.forEachIndexed { selectIdx, selectItem ->
                if (selectItem != adapterItem && selectItem.isSelected) {
                    bankAccountFilterPresenter.deselectBankAccount(selectItem.bankAccount)
                    selectItem.isSelected = false;
                    adapterContext.fastAdapter.notifyAdapterItemChanged(selectIdx);
                }
            }

            bankAccountFilterPresenter.selectBankAccount(adapterItem.bankAccount)
            show(resetButton)
        } else {
            hide(resetButton)
        }

        adapterContext.fastAdapter.notifyItemChanged(pos);
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener { onNavigationClick(it) }
        // The menu must be inflated before findViewById can find the reset item in the toolbar.
        inflateMenu(ResIdsSecondary.resetMenu)

        resetButton = findViewById(ResourceIds.menuReset)
        // Starts hidden; showAccounts or a click shows it once a selection exists.
        hide(resetButton)
        resetButton.setOnClickListener { onResetClick(it) }
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onResetClick(view: View) {
        // Only the presenter is notified here; the rows are unselected on screen in showCompleted.
        bankAccountFilterPresenter.clearFilter()
    }

    override fun showLoading() {
        show(binding.progress)
    }

    override fun showAccounts(
        bankAccountList: List<BankAccount>,
        selectedBankAccountList: List<BankAccount>
    ) {
        hide(binding.progress)

        val selectedAccountIds = selectedBankAccountList.map { it.id }

        adapter.clear()
        bankAccountList.forEach {
            val adapterItem = BankAccountItem(it)

            if (selectedAccountIds.isNotEmpty() && selectedAccountIds.contains(it.id)) {
                adapterItem.isSelected = true;
            }

            // Items are appended to the list cleared above, so a second showAccounts call replaces them.
            adapter.add(adapterItem)
        }

        // Visibility follows the presenter's selected list, not the adapter's rows.
        if (selectedBankAccountList.isNotEmpty()) {
            show(resetButton)
        } else {
            hide(resetButton)
        }

        adapter.notifyDataSetChanged()
    }

    override fun showError(throwable: Throwable) {
        // Only a generic loading message is shown; the throwable's details are not displayed.
        SnackbarHelper.showWithBackground(binding.list, getString(StringIds.loadingError))
    }

    override fun showCompleted() {
        // Every row is unselected locally and the whole list is redrawn, so the screen matches a
        // cleared filter.
        adapter.adapterItems.forEach {
            it.isSelected = false
        }
        hide(resetButton)

        adapter.notifyDataSetChanged()
    }

    @ProvidePresenter
    fun createBankAccountFilterPresenter(): AbsBankAccountFilterPresenter {
        // Each presenter gets the type and bank code of this fragment's arguments, so two
        // instances with different arguments get differently set up presenters.
        return CommonApplication.getComponent()
            .filterComponent(FilterModule(this.type, this.bankCode))
            .getBankAccountPresenter()
    }

    companion object {

        /**
         * The keys must match those read by the type and bankCode getters.
         */
        fun createArguments(type: FilterModule.FilterType, bankCode: String?) = bundleOf(
            "key_type" to type,
            "bankCodeFilter" to bankCode
        )
    }

}
