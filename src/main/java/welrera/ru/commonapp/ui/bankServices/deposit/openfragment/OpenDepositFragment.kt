/*
 * Runs the deposit-opening screen on behalf of OpenDepositPresenter, with the presenter owning the
 * state. The DepositOpenView overrides receive lists, errors, results and loading flags from it,
 * and the local handlers send user choices back to it. Those choices are currency selection,
 * period taps, bank account taps, amount edits and submit. Amount edits go through a debounced
 * watcher built in onCreateView, which reports the numeric value so the presenter can answer
 * through showConfirmation, showTitle or the error methods. The binding lives only between
 * onCreateView and onDestroyView, so every view method must be called inside that window. Opening
 * ends either in the parent DepositFragment or in navigation to the new currency account screen.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.openfragment

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deposit.Currency2
import databinding.MoneyTransferBinding
import app.deposit2.DepositOpenRequest
import app.deposit3.DepositInfo
import java.text.DecimalFormat
import javax.inject.Inject
import app.messagedialog.MessageDialogView
import moxy.presenter.InjectPresenter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseRecyclerView.DividerItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.DebouncedTextWatcher
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyParams
import welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountHostFragment
import welrera.ru.commonapp.ui.bankServices.deposit.DepositFragment
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.BankAccountItem
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.CurrencyItem
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.DepositTypeAdapter
import welrera.ru.commonapp.ui.bankServices.deposit.adapter.SelectableDepositType
import welrera.ru.design.extensions.hideShimmer
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.scrollToItem
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.showShimmer
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import resources.DrawableRes
import app.resources.ResourceIds
import app.resources.ResourceIds2
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class OpenDepositFragment : BaseFragment(), DepositOpenView {

    /**
     * Backs the currency list; its single-select extension is attached later in
     * setupCurrencySelection, not at construction.
     */
    private var currencyAdapter: FastItemAdapter<CurrencyItem> = FastItemAdapter()

    private val bankAccountAdapter: FastItemAdapter<BankAccountItem> = FastItemAdapter()

    /**
     * Null until onCreateView; showAccountInfo detaches and reattaches it around programmatic text
     * changes.
     */
    private var debouncedWatcher: DebouncedTextWatcher? = null

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: OpenDepositPresenter

    /**
     * Holds the currency selection extension; stays null until showDepositsAt runs
     * setupCurrencySelection.
     */
    private var selectionTracker: SelectExtension<CurrencyItem>? = null

    /**
     * Set only by onBankAccountClick; showAccounts reports the first account to the presenter
     * without writing this field.
     */
    private var selectedBankAccount: BankAccount? = null

    companion object {
        fun newInstance(): OpenDepositFragment = OpenDepositFragment()
    }

    /**
     * Must stay declared above depositTypeAdapter, because that initializer reads this property.
     * It records the period with the presenter, shows its rate through formatRate and scrolls the
     * row into view.
     */
    private val onPeriodSelected: (selectedDeposit: DepositInfo, position: Int) -> Unit =
        { selectedDeposit, position ->
            presenter.selectDeposit(selectedDeposit)
            binding.percentAmountTextView.text = formatRate(rate = selectedDeposit.rate)
            binding.periodRecyclerView.scrollToItem(position)
        }
    private val depositTypeAdapter = DepositTypeAdapter(onPeriodSelected)
    private var _binding: MoneyTransferBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding: MoneyTransferBinding
        get() = _binding!!

    /**
     * Single-choice handling for account rows. Every flag is cleared, then the tapped item is
     * marked, stored and sent to the presenter. Returning true tells FastAdapter the click was
     * handled.
     */
    private fun onBankAccountClick(
        view: View?,
        adapter: IAdapter<BankAccountItem>,
        item: BankAccountItem,
        position: Int
    ): Boolean {
        // Clearing every item first keeps at most one row flagged as selected.
        adapter.adapterItems.forEach { it.isAccountSelected = false }

        selectedBankAccount = item.bankAccount
        item.isAccountSelected = true
        // redraw the list so the new selection is shown
        adapter.fastAdapter.notifyAdapterDataSetChanged()

        binding.bankAccountRecyclerView.scrollToItem(position)
        selectedBankAccount?.let {  presenter.selectBankAccount(it) }

        return true
    }

    /**
     * Called from onViewCreated; the adapter is attached empty and filled later by
     * setupCurrencySelection.
     */
    private fun setupCurrencyList() {
        binding.currencyRecyclerView.adapter = currencyAdapter
        binding.currencyRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DrawableRes.divider,
                false,
                false
            )
        )
    }

    private fun setupCurrencySelection(position: Int) {
        // The list is rebuilt from the presenter's currencies on every call, replacing earlier
        // items.
        currencyAdapter.setNewList(presenter.availableCurrencies?.map { CurrencyItem(it) })
        // reuse the selection extension if the adapter already has one
        selectionTracker = currencyAdapter.getExtension<SelectExtension<CurrencyItem>>(SelectExtension::class.java)
            ?: SelectExtension()
        // addExtension runs on each call, including when an existing extension was found and
        // reused.
        currencyAdapter.addExtension(selectionTracker!!)
        // selection changes are reported to onCurrencySelected
        selectionTracker?.apply {
            withMultiSelect(false).withSelectable(true).withSelectionListener { item, selected ->
                onCurrencySelected(item, selected)
            }
        }
        // The initial position comes from showDepositsAt; single-select means choosing a row drops
        // any earlier one.
        selectionTracker?.select(position)
        currencyAdapter.withEventHook(CurrencyItem.CurrencySelectionListener())
    }

    /**
     * Deselection events and null items are ignored. Only a newly selected currency reaches the
     * presenter, after which the period rows are redrawn.
     */
    private fun onCurrencySelected(item: CurrencyItem?, selected: Boolean) {
        if (selected && item != null) {
            presenter.selectCurrency(item.currency)
            depositTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilt on every showOpenType so the label uses the presenter's current currency wording.
     * LinkMovementMethod is what lets the clickable span receive taps. Tapping the link calls
     * presenter.onOpenClick, the same action as the submit button.
     */
    private fun setupLinkText() {
        binding.labelView.movementMethod = LinkMovementMethod.getInstance()
        val text = getString(ResourceIds2.linkText, presenter.getCurrencyWordInCase())
        val spanText = SpannableString(text)
        spanText.setClickableLink(getString(ResourceIds2.linkLabel)) { presenter.onOpenClick() }
        binding.labelView.text = spanText
    }

    private fun setupPeriodList() {
        binding.periodRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DrawableRes.divider,
                false,
                false
            )
        )
    }

    private fun onAmountClick(view: View) {
        binding.amountEditText.showKeyboardAndSelect()
    }

    private fun onSubmitClick(
        view: View
    ) {
        // The keyboard is hidden before the presenter starts opening.
        view.hideKeyboard()
        presenter.onOpenClick()
    }

    override fun onPreCreate() {
        // Injection happens before creation so navigationManager is set before any view method
        // runs.
        WelreraApplication.getComponent().inject(this)
    }

    override fun hideContent() {
        SnackbarHelper.showWithBackground(
            binding.root,
            getString(ResourceIds2.hideContentMessage)
        )
    }

    override fun showAccountInfo(iconCurrencyFrom: String, info: String) {
        // The watcher is detached so that inserting the currency icon is not debounced and sent to
        // the presenter as an amount.
        binding.amountEditText.removeTextChangedListener(debouncedWatcher)
        binding.amountEditText.setRawText(MoneyFormatter.getIconCurrencyWithoutSpace(iconCurrencyFrom))
        binding.amountEditText.addTextChangedListener(debouncedWatcher)
        binding.detailView.text = getString(
            ResourceIds2.amountInfo,
            info,
            MoneyFormatter.getCurrencySymbol(iconCurrencyFrom)
        )
    }

    /**
     * showError, showEmptyState and showContent all share inputLayout.error; showContent clears it
     * by setting null.
     */
    override fun showError(minAmount: String, currency: String) {
        binding.inputLayout.error = getString(
            ResourceIds2.minAmountError,
            minAmount,
            MoneyFormatter.getCurrencySymbol(currency)
        )
    }

    override fun showEmptyState() {
        binding.inputLayout.error = getString(ResourceIds2.amountError)
    }

    override fun showContent() {
        binding.inputLayout.error = null
    }

    override fun setProgress(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * OpenDeposit shows the account list; any other type shows the link label and the next-step
     * text.
     */
    override fun showOpenType(nextStepButtonPurpose: DepositOpenType) {
        setupLinkText()
        if (nextStepButtonPurpose == DepositOpenType.OpenDeposit) {
            binding.submitButton.text = getString(ResourceIds2.openDepositButton)
            // The account list and the link label are mutually exclusive. The shown one always
            // becomes visible.
            binding.bankAccountRecyclerView.visibility = View.VISIBLE
            binding.labelView.visibility = View.GONE
        } else {
            binding.submitButton.text = getText(ResourceIds2.nextStepButton)
            binding.bankAccountRecyclerView.visibility = View.GONE
            binding.labelView.visibility = View.VISIBLE
        }
    }

    override fun showDeposits(depositTypes: List<SelectableDepositType>) {
        depositTypeAdapter.submitDepositTypes(depositTypes)
    }

    override fun showMessage(errorText: String) {
        SnackbarHelper.showWithBackground(
            binding.root,
            errorText
        )
    }

    /**
     * An empty date clears the text instead of formatting the template with an empty value.
     */
    override fun showTitle(depositUntilDate: String) {
        if (depositUntilDate.isNotEmpty()) binding.depositUntilDateTextView.text =
            getString(ResourceIds2.depositUntilDate, depositUntilDate)
        else
            binding.depositUntilDateTextView.text = ""

    }

    override fun hideKeyboard() {
        SnackbarHelper.showWithBackground(
            binding.root,
            getString(ResourceIds2.hideKeyboardMessage)
        )
    }

    /**
     * true hides the rate and result views and runs shimmer placeholders, false reverses this.
     * makeInvisible is used rather than removal, which suggests the layout keeps its space.
     */
    override fun setButtonEnabled(loading: Boolean) {
        if (loading) {
            binding.percentLabelTextView.makeInvisible()
            binding.percentAmountTextView.makeInvisible()
            binding.depositUntilDateTextView.makeInvisible()
            binding.resultLabelTextView.makeInvisible()
            binding.resultAmountTextView.makeInvisible()
            binding.receivePercentTextView.makeInvisible()
            binding.resultShimmerProfit.showShimmer()
            binding.resultShimmerPercent.showShimmer()
        } else {
            binding.percentLabelTextView.show()
            binding.percentAmountTextView.show()
            binding.depositUntilDateTextView.show()
            binding.resultLabelTextView.show()
            binding.resultAmountTextView.show()
            binding.receivePercentTextView.show()
            binding.resultShimmerProfit.hideShimmer()
            binding.resultShimmerPercent.hideShimmer()
        }
    }

    /**
     * Up to three fraction digits, trailing zeros dropped, dot swapped for a comma. For example,
     * 5.25 gives "5,25", 7.0 gives "7" and 3.14159 gives "3,142". DecimalFormat uses the default
     * locale's separator, so in comma locales the replace changes nothing.
     */
    fun formatRate(rate: Double): String {
        val formatter = DecimalFormat("0.###")
        val formatedRate = formatter.format(rate).replace(".", ",")
        return getString(ResourceIds2.percentRate, formatedRate)
    }

    override fun showOpenResult(Currency: Currency2?) {
        // Currency is nullable, and Kotlin's toString on null yields the text "null", which is
        // then passed as the selected currency.
        val params = CurrencyParams(selectedCurrencyByCurrencyType = Currency.toString())
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getNavigator(this),
                destinationId = ResourceIds.newCurrencyAccountHostFragment,
                args = NewCurrencyAccountHostFragment.createArguments(
                    params
                )
            )
        )
    }

    /**
     * Both the currency and period lists are swapped for shimmers together, so neither list shows
     * while loading.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            binding.currencyShimmer.showShimmer()
            binding.currencyRecyclerView.makeInvisible()
            binding.periodShimmer.showShimmer()
            binding.periodRecyclerView.makeInvisible()
        } else {
            binding.currencyShimmer.hideShimmer()
            binding.currencyRecyclerView.show()
            binding.periodShimmer.hideShimmer()
            binding.periodRecyclerView.show()
        }
    }

    /**
     * The period adapter is attached here rather than in setupPeriodList. Types are submitted
     * before the currency selection is built at the given position.
     */
    override fun showDepositsAt(depositTypes: List<SelectableDepositType>, position: Int) {
        binding.periodRecyclerView.adapter = depositTypeAdapter
        depositTypeAdapter.submitDepositTypes(depositTypes)
        setupCurrencySelection(position)
    }

    /**
     * The main action only dismisses the dialog; the secondary action triggers the activity's back
     * press and leaves the screen.
     */
    override fun closeScreen() {
        MessageDialogView(requireContext())
            .Builder(
                imageResId = DrawableRes.dialogImage,
                title = MessageDialogView.Title(getString(ResourceIds2.dialogTitle)),
                description = getString(ResourceIds2.dialogBody),
                mainActionText = getString(ResourceIds2.dialogButton),
                mainActionClickListener = { it.dismiss() },
                secondaryActionClickListener = { requireActivity().onBackPressed() }
            )
            .show(withAnimation = true)
    }

    override fun showAgreement(minAmount: String) {
        // This sets the text while the debounced watcher is attached, so the value is also
        // reported to the presenter via setAmount.
        binding.amountEditText.setText(minAmount)
    }

    /**
     * The first account is flagged and reported to the presenter. first() throws
     * NoSuchElementException on an empty list. The click listener is registered again on each
     * call.
     */
    override fun showAccounts(bankAccounts: List<BankAccount>) {
        val items = bankAccounts.mapIndexed { index, bankAccount ->
            BankAccountItem(bankAccount).apply {
                isAccountSelected = index == 0
            }
        }
        binding.bankAccountRecyclerView.visibility = View.VISIBLE
        binding.labelView.visibility = View.GONE
        bankAccountAdapter.setNewList(items)
        binding.bankAccountRecyclerView.adapter = bankAccountAdapter
        bankAccountAdapter.withOnClickListener { v, adapter, item, position ->
                onBankAccountClick(v, adapter, item, position)
            }

        presenter.selectBankAccount(bankAccounts.first())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MoneyTransferBinding.inflate(inflater, container, false)
        debouncedWatcher = object : DebouncedTextWatcher(this) {
            override fun onTextDebounced(editable: String) {
                // A blank or unparsable amount is sent as 0.0. When the field reads zero or null,
                // the date, percent and result texts are cleared locally.
                presenter.setAmount(binding.amountEditText.getNumericValue() ?: 0.0)
                if (binding.amountEditText.getNumericValue() == 0.0 ||
                    binding.amountEditText.getNumericValue() == null
                ) {
                    binding.depositUntilDateTextView.text = ""
                    binding.receivePercentTextView.text = ""
                    binding.resultAmountTextView.text = ""
                }
            }
        }
        binding.amountEditText.addTextChangedListener(debouncedWatcher)
        // Tapping the field opens the keyboard and selects its content through
        // showKeyboardAndSelect.
        binding.amountEditText.setOnClickListener { amount ->
            onAmountClick(view = amount)
        }
        binding.submitButton.setOnClickListener { button ->
            onSubmitClick(view = button)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so destroyed views are not held. Any view method called after
        // this fails in the binding getter.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupCurrencyList()
        setupPeriodList()
    }

    /**
     * If the parent is not a DepositFragment, the safe cast yields null and the request is dropped
     * silently.
     */
    override fun openDeposit(openDepositDto: DepositOpenRequest) {
        (parentFragment as? DepositFragment)?.openDeposit(openDepositDto)
    }

    override fun showConfirmation(
        resultLabel: String,
        resultAmount: String
    ) {
        // The label goes into the receivePercent template, while the amount is shown exactly as
        // the presenter formatted it.
        binding.receivePercentTextView.text = getString(ResourceIds2.receivePercent, resultLabel)
        binding.resultAmountTextView.text = resultAmount
    }

}
