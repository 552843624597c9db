/*
 * Screen for editing transaction filters. Tapping a section opens the bank account, period, status
 * or obdator screen through the navigation controller, always with FilterType.TRANSACTIONS. Reset,
 * apply, the switch and the quick filter view call into TransactionsFilterPresenter. The presenter
 * then updates this screen through the show and set methods. The presenter field is filled by the
 * binder under the "TransactionsFilterView" tag using providePresenter. That method reads
 * bankAccountId and bankCode from the arguments built by createArguments.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.binding.FilterScreenBinding
import app.filters.FilterPresenterProvider.FilterType
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.customView.QuickFilterView
import welrera.ru.commonapp.ui.filters.fragment.BankAccountTransactionsFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.ObdatorFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.PeriodTransactionFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.StatusFilterFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.withRussianLocale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import payment.TransactionType
import resources.R

class TransactionsFilterFragment : BaseFragment(), TransactionsFilterView {
    private var _binding: FilterScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that span _binding is null, so
     * the !! throws.
     */
    private val binding: FilterScreenBinding
        get() = _binding!!

    @InjectPresenter(tag = "TransactionsFilterView")
    lateinit var presenter: TransactionsFilterPresenter

    /**
     * Read from the arguments on each access. It is null when there are no arguments or the key is
     * missing.
     */
    private val bankAccountId: String?
        get() = arguments?.getString(BANK_ACCOUNT_ID_KEY)
    private val bankCode: String?
        get() = arguments?.getString(BANK_CODE_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before the view is inflated.
        WelreraApplication.getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FilterScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the binding before the base teardown so the fragment holds no reference to the
     * destroyed views.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bank account section is shown only when no account id was passed, whether null or
        // empty.
        if (bankAccountId.isNullOrEmpty()) binding.firstSection.show() else binding.firstSection.hide()

        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener { navigateBack(it) }
    }

    private fun setupClickListeners() = with(binding) {
        firstSection.setOnClickListener { openBankAccountFilter(it) }
        secondSection.setOnClickListener { openPeriodFilter(it) }
        thirdSection.setOnClickListener { openStatusFilter(it) }
        fourthSection.setOnClickListener { openObdatorFilter(it) }
        trailIcon.setOnClickListener { resetFilter(it) }
        actionButton.setOnClickListener { applyFilter(it) }
        // This listener fires on user taps. It also fires when setApplyEnabled changes isChecked,
        // so state the presenter pushes into the switch is sent back to setAutoApply.
        enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onIncludeChecked(
                buttonView,
                isChecked,
            )
        }
        filterView.setFilterListener(object : QuickFilterView.FilterListener {
            override fun onFiltersChanged(filters: List<TransactionType>) {
                presenter.updateFilters(filters)
            }
        })
    }

    /**
     * The bank account filter screen receives bankCode, which may be null.
     */
    private fun openBankAccountFilter(v: View) {
        val args = BankAccountTransactionsFilterFragment.createArguments(
            FilterType.TRANSACTIONS,
            bankCode,
        )

        findNavController().navigate(R.id.bankAccountFilterFragment, args)
    }

    private fun openPeriodFilter(v: View) {
        val args = PeriodTransactionFilterFragment.createArgs(FilterType.TRANSACTIONS)

        findNavController().navigate(R.id.periodFilterFragment, args)
    }

    private fun openStatusFilter(v: View) {
        val args = StatusFilterFragment.newArgs(FilterType.TRANSACTIONS)

        findNavController().navigate(R.id.statusFilterFragment, args)
    }

    private fun openObdatorFilter(v: View) {
        val args = ObdatorFilterFragment.createArguments(FilterType.TRANSACTIONS)

        findNavController().navigate(R.id.obdatorFilterFragment, args)
    }

    private fun resetFilter(v: View) {
        presenter.resetFilters()
    }

    private fun applyFilter(v: View) {
        presenter.submitFilters()
    }

    private fun onIncludeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setAutoApply(isChecked)
    }

    private fun navigateBack(v: View) {
        findNavController().navigateUp()
    }

    override fun showAccounts(text: String) {
        binding.secondaryText.text = text
    }

    override fun showPeriod(text: String) {
        binding.sectionSubtitle.text = text
    }

    override fun setApplyEnabled(isApplyEnabled: Boolean) {
        binding.enableSwitch.isChecked = isApplyEnabled
    }

    override fun showAccountCount(count: Int) {
        // A count above zero uses the bankAccountsRange plural under a Russian locale, with the
        // count filled in. For example, 3 selects the form for 3 and shows 3. Zero or less shows
        // any_bank_account instead.
        val text = if (count > 0) {
            requireContext().withRussianLocale().resources.getQuantityString(
                R.plurals.bankAccountsRange,
                count,
                count,
            )
        } else {
            getString(R.string.any_bank_account)
        }
        binding.secondLabel.text = text
    }

    /**
     * Changes the visibility of the switch, not of the bank account section.
     */
    override fun showAccountsSelector(isVisible: Boolean) {
        binding.enableSwitch.visibility = isVisible.visibleOr()
    }

    override fun showStatuses(text: String) {
        binding.bodySubtitle.text = text
    }

    override fun showCategories(outIncomeFilter: List<TransactionType>) {
        binding.filterView.setFilters(outIncomeFilter)
    }

    override fun close() {
        findNavController().navigateUp()
    }

    /**
     * The reset icon is visible only while reset is enabled.
     */
    override fun setResetEnabled(enabled: Boolean) {
        when {
            enabled -> binding.trailIcon.show()
            else -> binding.trailIcon.hide()
        }
    }

    /**
     * Builds the presenter through the application component from this fragment's arguments. The
     * tag here must match the one on the presenter field and the one in the binder.
     */
    @ProvidePresenter(tag = "TransactionsFilterView")
    fun providePresenter(): TransactionsFilterPresenter {
        return WelreraApplication.getComponent()
            .provideFilterPresenter(PresenterFactory(bankAccountId, bankCode))
            .get()
    }

    companion object {
        /**
         * Argument keys used both by createArguments and by the bankAccountId and bankCode
         * getters.
         */
        private const val BANK_ACCOUNT_ID_KEY = "transact_filter_bank_account_id"
        private const val BANK_CODE_KEY = "transact_filter_bank_code_id"

        fun createArguments(bankAccountId: String?, bankCode: String?): Bundle {
            return bundleOf(
                BANK_ACCOUNT_ID_KEY to bankAccountId,
                BANK_CODE_KEY to bankCode,
            )
        }
    }
}
