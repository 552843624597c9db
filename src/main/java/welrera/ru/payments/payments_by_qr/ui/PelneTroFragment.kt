/*
 * Drives the SBP QR payment screen: onPrepare injects dependencies, onViewCreated finds the views
 * and wires user input (amount text, SBP switch, account picker, pay button) to PelneTroViewModel.
 * View states arrive through onState and one-off events through onEvent. Amount validation and
 * payment confirmation come through two more LiveData streams, observed for the view's lifetime.
 * The account list from one event is kept in bankAccounts so later account events and the picker
 * dialog can use it.
 */
package welrera.ru.payments.payments_by_qr.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams
import app.payments.format.PaymentUtils
import app.quavevia.PelneTroFeature
import pelnetro.di.PelneTroComponent2
import paymentsapi.DocumentNavigator
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.MoneyEditText
import welrera.ru.payments.common_payments.views.ContactPickListener
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView

/**
 * Payment by an SBP QR code. The screen loads the payment by its QR id, lets the user pick the
 * account and amount, and confirms the payment. The first press of the pay button shows the
 * requisites; the next one sends the confirmation. The final status goes to the parent screen.
 */
class PelneTroFragment :
    MvvmFragment<PelneTroState, PelneTroViewState, PelneTroViewModel>(R.layout.fragment_pelne_tro) {

    lateinit var pdfActivityProvider: DocumentNavigator

    /**
     * Assigned in onViewCreated; touching any of these views before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loader: ProgressBar
    private lateinit var legalNameText: TextView
    private lateinit var purposeText: TextView
    private lateinit var accountSelector: BankAccountSelectorView
    private lateinit var amountInput: MoneyEditText
    private lateinit var errorText: TextView
    private lateinit var sbpSwitch: Switch
    private lateinit var payButton: Button

    /**
     * The last list sent by the view model; the account picker offers these.
     */
    private var bankAccounts: List<SelectableBankAccount> = emptyList()

    /**
     * Runs after every edit. A field with no numeric value, such as an empty one, is validated as
     * 0.0, and the result comes back through the validation events that showValidation displays.
     */
    private val amountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            viewModel.validateAmount(amountInput.getNumericValue() ?: 0.0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    override fun getViewModelClass(): Class<PelneTroViewModel> = PelneTroViewModel::class.java

    /**
     * Injection runs before the view model is created, so viewModelFactory is set by then.
     */
    override fun onPrepare() {
        // The component factory is looked up by the fully qualified class name of
        // PelneTroComponent2, and an unregistered one stops the screen with IllegalStateException.
        val registry = PelneTroFeature.diContainer
        val factory = registry.factories[PelneTroComponent2::class.java.name]
            ?: throw IllegalStateException("Factory for ${PelneTroComponent2::class.java.name} not registered")
        (registry.getComponent(factory) as PelneTroComponent2).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = view.findViewById(R.id.pelneTroLoader)
        legalNameText = view.findViewById(R.id.pelneTroLegalName)
        purposeText = view.findViewById(R.id.pelneTroPurpose)
        accountSelector = view.findViewById(R.id.pelneTroAccountSelector)
        amountInput = view.findViewById(R.id.pelneTroAmountInput)
        errorText = view.findViewById(R.id.pelneTroErrorText)
        sbpSwitch = view.findViewById(R.id.pelneTroSbpSwitch)
        payButton = view.findViewById(R.id.pelneTroPayButton)

        // Listeners are attached only after every view is found, since their callbacks read these
        // properties.
        amountInput.addTextChangedListener(amountWatcher)
        // Each toggle goes straight to the view model; the pay button changes only when a
        // NextStepButtonEnabled event arrives.
        sbpSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.connectToSbp(isChecked) }
        accountSelector.setOnClickListener { showAccountPicker() }
        payButton.setOnClickListener { onPayClick() }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.getAmountValidationEvents().observe(viewLifecycleOwner, ::showValidation)
        viewModel.getConfirmationEvents().observe(viewLifecycleOwner, ::onPaymentFinished)

        // A recreated view keeps the loaded payment of the retained view model; a fresh view
        // model, as after the process was killed, loads it again.
        if (viewModel.getStateLiveData().value == null) {
            // With no arguments, or no QR_ID entry in them, the view model receives null.
            viewModel.onStart(arguments?.getString(ARG_QR_ID))
        }
    }

    override fun onState(state: PelneTroViewState) {
        val status = state.status
        // Only Loading and Submitting show the loader; every other status hides it, including
        // those the when below ignores.
        loader.visibility = (status == PelneTroStatus.Loading || status == PelneTroStatus.Submitting).toVisibility()
        when (status) {
            is PelneTroStatus.LoadedPelneTro -> showPayment(status)
            is PelneTroStatus.StateRequisites -> {
                purposeText.visibility = status.isShowPaymentPurpose.toVisibility()
                sbpSwitch.visibility = status.isShowSbpConnectionOption.toVisibility()
            }
            is PelneTroStatus.ErrorPelneTro -> showError(status.message ?: getString(R.string.pelne_tro_load_error))
            // Besides the message, this status disables the pay button; a later
            // NextStepButtonEnabled event can enable it again.
            PelneTroStatus.PaymentUnavailable -> {
                showError(getString(R.string.pelne_tro_payment_unavailable))
                payButton.isEnabled = false
            }
            else -> Unit
        }
    }

    /**
     * ShowAccountsList only stores the list, which ShowAccount and the picker read later.
     */
    override fun onEvent(event: PelneTroState) {
        when (event) {
            is PelneTroState.ShowAccountsList -> bankAccounts = event.bankAccounts
            is PelneTroState.ShowAccount -> {
                accountSelector.setAccount(event.account.accountName, event.account.ending)
                accountSelector.setAmount(event.account.amount, event.account.subSumText)
                // With one account (size 1) the selector is neither clickable nor shows a chevron;
                // a ShowAccount that arrives before any list sees an empty list and gives the same
                // result.
                accountSelector.setSelectable(bankAccounts.size > 1)
                accountSelector.setChevronVisible(bankAccounts.size > 1)
            }
            is PelneTroState.NextStepButtonEnabled ->
                payButton.isEnabled = event.isValidAmount && event.isSbpConnected
        }
    }

    private fun showPayment(status: PelneTroStatus.LoadedPelneTro) {
        val info = status.paymentInfo
        // A successful load clears any error text left from an earlier status.
        errorText.visibility = View.GONE
        // A null or empty brand name falls back to the legal name.
        legalNameText.text = info.brandName?.takeIf { it.isNotEmpty() } ?: info.legalName
        purposeText.text = info.paymentPurpose
        purposeText.visibility = (!info.paymentPurpose.isNullOrEmpty()).toVisibility()
        // The switch is offered only while sbpConnected is false.
        sbpSwitch.visibility = (!status.sbpConnected).toVisibility()
        // A QR code with a fixed amount is paid as is; otherwise the user enters the amount.
        val amount = info.amount
        // Example: an amount of 150.0 fills the field with 150.0 and locks it; null or 0.0 leaves
        // the field as it was.
        if (amount != null && amount > 0.0) {
            amountInput.numericValue = amount
            amountInput.isEnabled = false
        }
    }

    /**
     * Messages embed the limit formatted by PaymentUtils; any other result hides errorText, which
     * also clears a load error set by showError.
     */
    private fun showValidation(validation: PelneTroValidation) {
        when (validation) {
            is PelneTroValidation.LessMinimalLimit ->
                showError(getString(R.string.pelne_tro_amount_less_min, PaymentUtils.formatAmount(requireContext(), validation.minLimit)))
            is PelneTroValidation.MoreMaxAmount ->
                showError(getString(R.string.pelne_tro_amount_more_max, PaymentUtils.formatAmount(requireContext(), validation.maxLimit)))
            else -> errorText.visibility = View.GONE
        }
    }

    /**
     * Load errors and amount errors share this one TextView, so the latest call wins.
     */
    private fun showError(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }

    private fun showAccountPicker() {
        // The picker opens only with two or more accounts, matching the selectable state set in
        // onEvent.
        if (bankAccounts.size < 2) return
        // Rows read as account name and ending, built from bankAccounts in order, so the tapped
        // index selects the account at the same position.
        AlertDialog.Builder(requireContext())
            .setItems(bankAccounts.map { "${it.accountName} ${it.ending}" }.toTypedArray()) { dialog, which ->
                viewModel.selectAccount(bankAccounts[which])
                dialog.dismiss()
            }
            .show()
    }

    private fun onPayClick() {
        // The first press only moves the screen to the requisites; the confirmation goes out on
        // the next press.
        if (!viewModel.updateSubmitStateAndReport()) {
            // Reached only when updateSubmitStateAndReport returns false; an amount field without
            // a number is sent as 0.0.
            viewModel.onAmountChanged(amountInput.getNumericValue() ?: 0.0)
        }
    }

    /**
     * The subscription purpose is passed on only when the payment offers a subscription.
     */
    private fun onPaymentFinished(event: PelneTroFinalViewEvent) {
        (parentFragment as? ContactPickListener)?.onContactPicked(
            SuccessPelneTroWithSubscriptionParams(
                amount = event.amount,
                paymentPurpose = event.paymentPurpose,
                brandName = event.brandName,
                legalName = event.legalName,
                subscriptionServiceName = event.subscriptionServiceName,
                qrCodeCheckOperationId = event.qrCodeCheckOperationId,
                bankAccounts = event.bankAccounts,
                redirectUrl = event.redirectUrl,
                subscriptionPurpose = if (event.isNeedSubscription) event.subscriptionPurpose else null
            )
        )
    }

    /**
     * False maps to GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    private fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

    companion object {
        /**
         * The key that create writes and onViewCreated reads.
         */
        private const val ARG_QR_ID = "QR_ID"

        /**
         * Stores qrId in the arguments bundle, which survives fragment recreation, for
         * onViewCreated to read.
         */
        fun create(qrId: String): PelneTroFragment =
            PelneTroFragment().apply { arguments = bundleOf(ARG_QR_ID to qrId) }
    }
}
