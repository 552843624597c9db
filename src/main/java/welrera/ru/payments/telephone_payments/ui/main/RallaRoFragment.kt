/*
 * onPreCreate injects the fragment's dependencies from a component found by class name, and the
 * presenter is then obtained through providePresenter, which hands it the params read from the
 * arguments bundle. onViewCreated wires text watchers, clicks and two fragment result listeners to
 * presenter calls. The view methods below only change widgets, open dialogs or push screens. Every
 * widget getter looks its view up again through requireView on each access, so nothing is cached,
 * and each getter throws whenever the fragment has no view. The account list is copied locally to
 * feed the chooser dialog and the account label on the approve screen.
 */
package welrera.ru.payments.telephone_payments.ui.main

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.account.PaymentDetails
import app.account.SelectableBankAccount
import app.di6.FragmentAttachListener
import app.dto.SbpC2CTransactionDto
import app.limits.LimitCheckResult
import app.obbeno.BankParticipant
import app.rallaro.di.RallaRoComponent
import app.resources4.TelephonePaymentFeature
import app.sbp.info.C2cErrorInfo
import app.sbp.info.SbpTelephonePaymentInfo
import app.sbp.responses.SbpTransactionStatus
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.PaymentKind
import paymentsapi.DocumentNavigator
import paymentsapi.SmsSignDialogController
import registration.SbpRegistrationError
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.participants.ParticipantsFragment
import welrera.ru.payments.telephone_payments.R
import welrera.ru.payments.telephone_payments.ui.paymentApprove.PaymentApproveFragment
import welrera.ru.utils.TextChangeWatcher

/**
 * Screen of a payment by phone number over SBP. It passes what the client enters to
 * [RallaRoPresenter] and shows what the presenter sends back through [RallaRoView].
 */
class RallaRoFragment : BaseFragment(R.layout.fragment_telephone_payment), RallaRoView {

    @Inject
    lateinit var navigationHolder: NavigationHolder

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var fragmentAttachListener: FragmentAttachListener

    @Inject
    lateinit var documentNavigator: DocumentNavigator

    /**
     * get is called in providePresenter each time a presenter has to be created for this screen.
     */
    @Inject
    lateinit var presenterProvider: Provider<RallaRoPresenter>

    @Inject
    lateinit var smsSignDialogController: SmsSignDialogController

    /**
     * Assigned by the presenters binder through providePresenter, not by the injector.
     */
    @InjectPresenter
    lateinit var presenter: RallaRoPresenter

    /**
     * Resolved on first read. requireArguments throws when no bundle was set. On Android 13 and
     * later the typed getSerializable is used, and older versions cast the result. An absent value
     * or one of another class ends in IllegalStateException. newInstance writes the value under
     * the same PARAMS_KEY.
     */
    private val params: RallaRoFragmentParams by lazy {
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(PARAMS_KEY, RallaRoFragmentParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(PARAMS_KEY) as? RallaRoFragmentParams
        } ?: error("Missing RallaRoFragmentParams in arguments")
    }

    /**
     * Replaced by showBankAccounts; the chooser maps a dialog index back into it, and
     * showCommission looks up the account label in it by id.
     */
    private var bankAccounts: List<SelectableBankAccount> = emptyList()

    /**
     * Each getter calls findViewById on every access; an id missing from
     * fragment_telephone_payment gives null, which fails at the first use of that widget.
     */
    private val toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
    private val bannerView get() = requireView().findViewById<TextView>(R.id.bannerView)
    private val sbpView get() = requireView().findViewById<TextView>(R.id.sbpView)
    private val phoneField get() = requireView().findViewById<EditText>(R.id.phoneField)
    private val phoneHintView get() = requireView().findViewById<TextView>(R.id.phoneHintView)
    private val participantView get() = requireView().findViewById<TextView>(R.id.participantView)
    private val accountView get() = requireView().findViewById<TextView>(R.id.accountView)
    private val accountErrorView get() = requireView().findViewById<TextView>(R.id.accountErrorView)
    private val amountField get() = requireView().findViewById<EditText>(R.id.amountField)
    private val amountErrorView get() = requireView().findViewById<TextView>(R.id.amountErrorView)
    private val limitView get() = requireView().findViewById<TextView>(R.id.limitView)
    private val commissionView get() = requireView().findViewById<TextView>(R.id.commissionView)
    private val commissionProgress get() = requireView().findViewById<ProgressBar>(R.id.commissionProgress)
    private val purposeField get() = requireView().findViewById<EditText>(R.id.purposeField)
    private val statusView get() = requireView().findViewById<TextView>(R.id.statusView)
    private val repeatButton get() = requireView().findViewById<Button>(R.id.repeatButton)
    private val nextButton get() = requireView().findViewById<Button>(R.id.nextButton)
    private val contentLayout get() = requireView().findViewById<View>(R.id.contentLayout)
    private val emptyView get() = requireView().findViewById<TextView>(R.id.emptyView)
    private val progressView get() = requireView().findViewById<ProgressBar>(R.id.progressView)

    @ProvidePresenter
    fun providePresenter(): RallaRoPresenter = presenterProvider.get().also { it.params = params }

    /**
     * The factory is looked up by the component's class name; if none is registered, an
     * IllegalStateException is thrown, and a component of another type fails the cast with
     * ClassCastException.
     */
    override fun onPreCreate() {
        val registry = TelephonePaymentFeature.component
        val factory = registry.factories[RallaRoComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${RallaRoComponent::class.java.name} not registered")
        (registry.getOrCreateComponent(factory) as RallaRoComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Up navigation goes through closeScreen, so it behaves like the back button.
        toolbar.setNavigationOnClickListener { closeScreen() }
        // Sends the raw text on every change; the presenter strips everything but digits itself.
        phoneField.addTextChangedListener(TextChangeWatcher { presenter.onPhoneChanged(it) })
        // A comma is turned into a dot, so "1,5" becomes 1.5; empty or unparsable text such as
        // "1.2.3" gives null, which the presenter treats as no amount entered.
        amountField.addTextChangedListener(TextChangeWatcher { presenter.onAmountChanged(it.replace(',', '.').toDoubleOrNull()) })
        participantView.setOnClickListener { presenter.onParticipantClick() }
        accountView.setOnClickListener { showAccountChooser() }
        // Tapping the empty state retries the account load with forceRequest true.
        emptyView.setOnClickListener { presenter.loadBankAccounts(true) }
        // The repeat and next buttons do the same thing: each sends the current purpose text to
        // onNextClick.
        repeatButton.setOnClickListener { presenter.onNextClick(purposeField.text.toString()) }
        nextButton.setOnClickListener { presenter.onNextClick(purposeField.text.toString()) }
        // Registered on the activity's fragment manager with the view's lifecycle, so a result
        // must be set there under PARTICIPANT_REQUEST; a missing value, or one that is not a
        // BankParticipant, is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(PARTICIPANT_REQUEST, viewLifecycleOwner) { _, bundle ->
            @Suppress("DEPRECATION")
            (bundle.getSerializable(PARTICIPANT_RESULT) as? BankParticipant)?.let { presenter.onParticipantSelected(it) }
        }
        // The result string is the request id of the approved transfer; the presenter asks for an
        // SMS code and calls back with the id that the sign dialog needs. Without the string
        // nothing happens.
        requireActivity().supportFragmentManager.setFragmentResultListener(APPROVE_REQUEST, viewLifecycleOwner) { _, bundle ->
            bundle.getString(APPROVE_RESULT)?.let { requestId ->
                presenter.onPaymentApproved(requestId) { smsId -> showSignDialog(smsId) }
            }
        }
    }

    private fun showAccountChooser() {
        // With no accounts or only one, there is nothing to choose, so a tap does nothing.
        if (bankAccounts.size < 2) return
        // Labels are built by map in list order, so the dialog index which indexes bankAccounts
        // directly; for example, name "Main" with ending "1234" shows as "Main 1234".
        val names = bankAccounts.map { "${it.accountName} ${it.ending}" }.toTypedArray()
        android.app.AlertDialog.Builder(requireContext())
            .setItems(names) { _, which -> presenter.onAccountSelected(bankAccounts[which]) }
            .show()
    }

    private fun showSignDialog(smsId: String) {
        // Sign errors become a toast, cancelling releases the controller, and an entered code goes
        // to confirmPayment; the dialog expects SMS_CODE_LENGTH digits.
        smsSignDialogController.createSignDialog(smsId, object : SmsSignDialogController.SignViewListener {
            override fun onSignError(message: String) {
                showMessage(message)
            }

            override fun onSignCancelled(message: String) {
                // The controller is released here on cancel and in showPaymentSuccess after a
                // successful payment.
                smsSignDialogController.release()
            }

            override fun onSmsCodeEntered(code: String, requestSmsId: String) {
                presenter.confirmPayment(code)
            }
        }, SMS_CODE_LENGTH).show(childFragmentManager, SIGN_DIALOG_TAG)
    }

    /**
     * add rather than replace keeps this screen underneath with its state, addToBackStack lets
     * back remove the new screen, and the primary navigation flag gives the new fragment first
     * claim on back handling.
     */
    private fun openScreen(fragment: androidx.fragment.app.Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.main_container, fragment)
            .setPrimaryNavigationFragment(fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun toast(text: CharSequence) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    /**
     * Confirming runs onNextClick again with the current purpose text; cancel just closes the
     * dialog.
     */
    override fun showConfirmation(bankParticipant: BankParticipant, phone: String, bank: String) {
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(bankParticipant.nameRu)
            .setMessage("$phone\n$bank")
            .setPositiveButton(R.string.telephone_payment_next) { _, _ -> presenter.onNextClick(purposeField.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * setContinueEnabled, setNextEnabled, setButtonEnabled and setSubmitEnabled all set
     * nextButton, so whichever of them is called last decides its state.
     */
    override fun setContinueEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    /**
     * Shows the enum constant's name as it is.
     */
    override fun showTransactionStatus(status: SbpTransactionStatus) {
        statusView.isVisible = true
        statusView.text = status.name
    }

    /**
     * Focus comes first because showSoftInput acts on the view that holds focus; if there is no
     * input service, nothing is shown.
     */
    override fun showKeyboard() {
        phoneField.requestFocus()
        val imm = requireContext().getSystemService(InputMethodManager::class.java)
        imm?.showSoftInput(phoneField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * setLoading, setProgressVisible and setAccountsLoading all drive the same progressView.
     */
    override fun setLoading(isLoading: Boolean) {
        progressView.isVisible = isLoading
    }

    override fun showPaymentMethod(paymentKind: PaymentKind, bankParticipant: BankParticipant) {
        // An empty participant id is passed on as null.
        openScreen(ParticipantsFragment.newInstance(bankParticipant.id.ifEmpty { null }, paymentKind, null))
    }

    /**
     * A null value clears the field, and isEditable decides whether the client may change it.
     */
    override fun setFieldValue(value: String?, isEditable: Boolean) {
        amountField.setText(value.orEmpty())
        amountField.isEnabled = isEditable
    }

    override fun setRepeatVisible(visible: Boolean) {
        repeatButton.isVisible = visible
    }

    override fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    override fun showBankAccount(bankAccount: SelectableBankAccount) {
        // Two lines: account name and ending, then the amount.
        accountView.text = "${bankAccount.accountName} ${bankAccount.ending}\n${bankAccount.amount}"
    }

    override fun setCommissionLoading(enabled: Boolean) {
        commissionProgress.isVisible = enabled
    }

    override fun showAccount(bankParticipant: BankParticipant) {
        participantView.text = bankParticipant.nameRu
    }

    /**
     * ConfirmAction selects nextButton; any other event selects repeatButton.
     */
    override fun showStatus(status: RallaRoEvent, enabled: Boolean, visible: Boolean) {
        val button = if (status == RallaRoEvent.ConfirmAction) nextButton else repeatButton
        button.isEnabled = enabled
        button.isVisible = visible
    }

    /**
     * Hides the form and shows the tappable empty view; showBankAccounts reverses both.
     */
    override fun showEmptyState() {
        contentLayout.isVisible = false
        emptyView.isVisible = true
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        toolbar.isVisible = isVisible
    }

    override fun setSbpVisible(isVisible: Boolean) {
        sbpView.isVisible = isVisible
    }

    override fun showTelephoneHint(hint: String) {
        // An empty hint hides the hint view.
        phoneHintView.isVisible = hint.isNotEmpty()
        phoneHintView.text = hint
    }

    override fun showPhoneNumber(number: String) {
        // The guard stops a cycle: setText fires the phone watcher, whose onPhoneChanged calls
        // showPhoneNumber again with the same text.
        if (phoneField.text.toString() != number) phoneField.setText(number)
    }

    override fun showBankAccounts(bankAccounts: List<SelectableBankAccount>) {
        this.bankAccounts = bankAccounts
        contentLayout.isVisible = true
        emptyView.isVisible = false
    }

    override fun setProgressVisible(isVisible: Boolean) {
        progressView.isVisible = isVisible
    }

    override fun setAmountVisible(isVisible: Boolean) {
        amountField.isVisible = isVisible
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        nextButton.isEnabled = isEnabled
    }

    /**
     * Opens the approve screen with the checked transfer; the account label is looked up by id in
     * the local list and is null when no account matches.
     */
    override fun showCommission(info: SbpTelephonePaymentInfo, paymentKind: PaymentKind, bankName: BankParticipant) {
        openScreen(
            PaymentApproveFragment.newInstance(
                PaymentDetails(
                    amount = info.amount,
                    commission = info.commission,
                    bankAccount = bankAccounts.firstOrNull { it.id == info.bankAccountId }
                        ?.let { "${it.accountName} ${it.ending}" },
                    telephoneNumber = info.telephoneNumber,
                    clientRam = info.clientRam,
                    participantInfo = bankName,
                    paymentPurpose = info.paymentPurpose,
                    requestId = info.requestId,
                    paymentType = paymentKind
                )
            )
        )
    }

    override fun showCommission(commission: Double?) {
        // A null commission shows the unavailable text; otherwise the value is printed with
        // Double.toString, so 15.0 appears as "15.0".
        commissionView.text = commission?.let { getString(R.string.commissionAmount, it.toString()) }
            ?: getString(R.string.commissionUnavailable)
    }

    override fun showProgress() {
        commissionProgress.isVisible = true
    }

    /**
     * The throwable itself is not shown; only the spinner is hidden and a fixed error text is set.
     */
    override fun showError(throwable: Throwable) {
        commissionProgress.isVisible = false
        commissionView.text = getString(R.string.commission_error)
    }

    override fun closeScreen() {
        // Closing goes through the back dispatcher, so registered callbacks and the back stack
        // decide what happens.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Falls back to the generic text when the error has no message, then swaps the form for the
     * empty state.
     */
    override fun showFatalError(error: Throwable) {
        progressView.isVisible = false
        toast(error.message ?: getString(R.string.telephone_payment_error))
        showEmptyState()
    }

    override fun showPaymentSuccess() {
        // The sign dialog controller is released before the screen closes.
        smsSignDialogController.release()
        toast(getString(R.string.telephone_payment_success))
        closeScreen()
    }

    override fun showLimitReached() {
        limitView.isVisible = true
        limitView.text = getString(R.string.telephone_payment_limit_reached)
    }

    override fun setCommissionVisible(isVisible: Boolean) {
        commissionView.isVisible = isVisible
    }

    override fun showPaymentDetails(errorInfo: C2cErrorInfo) {
        statusView.isVisible = true
        statusView.text = errorInfo.toString()
    }

    /**
     * Clearing phone and amount fires their watchers, so the presenter receives an empty number
     * and a null amount and updates its state.
     */
    override fun clearFields() {
        phoneField.text.clear()
        amountField.text.clear()
        purposeField.text.clear()
    }

    override fun showHint(hint: String) {
        // Writes the purpose as real field text, not as a hint attribute.
        purposeField.setText(hint)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    override fun setLimitVisible(visible: Boolean) {
        limitView.isVisible = visible
    }

    override fun showMessage(message: String) {
        toast(message)
    }

    override fun showSbpInfo() {
        sbpView.isVisible = true
    }

    override fun setAmountError(
        isErrorVisible: Boolean,
        error: LimitCheckResult?,
        limit: Double?,
        sbpPaymentType: PaymentKind,
        maxLimitB2C: Double
    ) {
        // MoreMaxAmount falls back to maxLimitB2C when limit is null, for example printing
        // "100000.0"; the minimum falls back to 0.0; a null error leaves empty text.
        amountErrorView.isVisible = isErrorVisible
        amountErrorView.text = when (error) {
            LimitCheckResult.MoreMaxAmount -> getString(R.string.telephone_payment_more_max, (limit ?: maxLimitB2C).toString())
            LimitCheckResult.LessOrEqualsMinimalLimit -> getString(R.string.telephone_payment_less_min, (limit ?: 0.0).toString())
            LimitCheckResult.MoreAvailableAmount -> getString(R.string.telephone_payment_more_available)
            null -> ""
        }
    }

    override fun showPaymentResult(paymentStatusResponse: SbpRegistrationError) {
        // NotRegistered offers registration, which calls onRegisterSbp with the current purpose
        // text; RegistrationFailed shows the cause's message or a fallback text.
        when (paymentStatusResponse) {
            is SbpRegistrationError.NotRegistered -> android.app.AlertDialog.Builder(requireContext())
                .setMessage(R.string.telephone_payment_not_registered)
                .setPositiveButton(R.string.telephone_payment_register) { _, _ ->
                    presenter.onRegisterSbp(purposeField.text.toString())
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is SbpRegistrationError.RegistrationFailed ->
                toast(paymentStatusResponse.cause.message ?: getString(R.string.telephone_payment_registration_failed))
        }
    }

    override fun showAccountsEmpty() {
        showEmptyState()
    }

    override fun showSuggestions(suggestions: List<String>) {
        phoneHintView.isVisible = suggestions.isNotEmpty()
        // One suggestion per line; an empty list hides the view.
        phoneHintView.text = suggestions.joinToString("\n")
    }

    override fun showC2cFinalTransactionErrorView(error: Throwable) {
        progressView.isVisible = false
        statusView.isVisible = true
        statusView.text = error.message ?: getString(R.string.telephone_payment_error)
    }

    override fun setAccountsLoading(isLoading: Boolean) {
        // The account chooser is disabled while accounts load.
        progressView.isVisible = isLoading
        accountView.isEnabled = !isLoading
    }

    override fun showPaymentTypeSelected(sbpPaymentType: PaymentKind) {
        // The SBP view is shown only for C2C payments.
        sbpView.isVisible = sbpPaymentType == PaymentKind.PAYMENT_C2C
    }

    override fun showCommissionInfo(
        commission: Double?,
        transactionStatus: SbpTransactionStatus,
        paymentInfo: SbpC2CTransactionDto
    ) {
        showCommission(commission)
        statusView.isVisible = true
        // listOfNotNull drops absent parts, so with only the status and amount present the view
        // shows two lines.
        statusView.text = listOfNotNull(transactionStatus.name, paymentInfo.recipientBank, paymentInfo.amount, paymentInfo.errorMessage)
            .joinToString("\n")
    }

    override fun setCardVisible(isVisible: Boolean) {
        accountView.isVisible = isVisible
    }

    override fun showBanner(message: String, type: NotificationBannerView.NotificationType) {
        // An empty message hides the banner.
        bannerView.isVisible = message.isNotEmpty()
        bannerView.text = message
    }

    override fun showAccountError(message: String) {
        // An empty message hides the error.
        accountErrorView.isVisible = message.isNotEmpty()
        accountErrorView.text = message
    }

    companion object {
        /**
         * Written by newInstance and read by params, so both must use this key.
         */
        private const val PARAMS_KEY = "ARG_PARAM"
        private const val PARTICIPANT_REQUEST = "PARTICIPANT_REQUEST"
        private const val PARTICIPANT_RESULT = "PARTICIPANT_RESULT"
        private const val APPROVE_REQUEST = "PAYMENT_APPROVE_REQUEST"
        private const val APPROVE_RESULT = "PAYMENT_APPROVE_RESULT"
        private const val SIGN_DIALOG_TAG = "SMS_SIGN_DIALOG"
        /**
         * Passed to the sign dialog as the expected code length.
         */
        private const val SMS_CODE_LENGTH = 5

        /**
         * params goes into the bundle through putSerializable, so it survives recreation and is
         * read back lazily.
         */
        fun newInstance(params: RallaRoFragmentParams): RallaRoFragment = RallaRoFragment().apply {
            arguments = Bundle().apply { putSerializable(PARAMS_KEY, params) }
        }
    }
}
