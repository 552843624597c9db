/*
 * Renders a form for moving money from one of the user's bank accounts to a card number, drawing
 * whatever the presenter pushes through the PaymentCommissionView callbacks. Edits to the amount,
 * card number and comment, and taps on an account, reach the presenter through watchers and
 * listeners. Amount and account changes also request a commission, and each edit calls
 * updateSendButton so the presenter decides whether sending is allowed. commissionLoaded is the
 * shared flag behind that decision: only showCommission sets it, while errors, amount edits and
 * account taps clear it. After createTransfer the presenter drives the SMS sign dialog (showTitle)
 * and the result dialogs shown through progressDialog.
 */
package welrera.ru.payments.account_to_card_payments.ui.fragment

import app.account.ShortBankAccount
import app.prirovo.PriroVoFeature
import prirovo.R
import ui.adapter.list.ListAdapter2
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.bankaccount.BankAccountItem
import app.commission2.CommissionCalculationException
import app.commission2.CommissionCalculationException.CommissionErrorType
import app.payments3.PaymentCommissionView
import app.ui.transfer.TransferFormBinding
import app.dialogs.MessageDialog
import app.payments.format.PaymentUtils.formatCommission
import app.payments.format.PaymentUtils.formatPaymentPurposeTitle
import javax.inject.Provider
import javax.inject.Inject
import text.mask.MaskWatcher
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.scrollToItem
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView.NotificationType
import quamelix.PriroVoPaymentComponent
import welrera.ru.payments.account_to_card_payments.presentation.presenter.PriroVoPaymentsPresenter
import app.payment.prirovo.PriroVoPaymentFragmentParams
import welrera.ru.payments.common_payments.delegates.commission.CommissionRequest
import welrera.ru.utils.MoneyFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHolder
import navigation.NavigationManager
import navigation.findNavController
import ru.welrera.components.cards.nfc.NfcRecognizeButton
import paymentsapi.SmsSignDialogController

class PriroVoPaymentFragment : BaseFragment(), PaymentCommissionView {

    /**
     * Creates the SMS sign dialog in showTitle and is released in onDestroyView.
     */
    @Inject
    lateinit var signViewProvider: SmsSignDialogController

    /**
     * Lets providePresenter hand Moxy a presenter built by the injected graph; it must be injected
     * (onPreCreate) before Moxy asks for the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<PriroVoPaymentsPresenter>

    @Inject
    lateinit var navigationDestinations: NavigationHolder
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: TransferFormBinding? = null
    private val binding: TransferFormBinding
        get() = _binding!!

    /**
     * Built in onCreate because it needs a context; one instance is reused for the success text,
     * error dialogs and the info dialog.
     */
    private lateinit var progressDialog: MessageDialog
    /**
     * Holds the open sign dialog so finishScreen and hideKeyboard can dismiss it.
     */
    private var dialogFragment: DialogFragment? = null

    @InjectPresenter
    lateinit var presenter: PriroVoPaymentsPresenter

    /**
     * Stays null until showCommissions picks an account, or if the filtered list is empty. While
     * it is null, submitting does nothing, the amount watcher sends no commission request and
     * entered SMS codes are ignored.
     */
    private var selectedBankAccount: ShortBankAccount? = null
    private val bankAccountsAdapter = ListAdapter2<BankAccountItem>()

    /**
     * Passed to the presenter on every button-state check.
     */
    private var commissionLoaded = false

    /**
     * Requires the Bundle written by newInstance; if the entry is missing, the cast of null to a
     * non-null type throws on first access.
     */
    private val accountParams: PriroVoPaymentFragmentParams by lazy {
        arguments?.getSerializable(ARG_PARAM) as PriroVoPaymentFragmentParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = MessageDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TransferFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sign controller is released together with the view, before the binding is dropped.
        signViewProvider.release()
        dialogFragment = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupCardNumberInput()
        setupBankAccountList()
        setupAmountWatcher()
        setupSubmitButton()
        setupCardNumberFilter()
        setupNfcButton()
    }

    /**
     * Clears commissionLoaded before re-evaluating the button, so the presenter sees that no valid
     * commission exists. Only CommissionCalculationException gets a banner and a type-specific
     * text; any other throwable just shows the generic commission error.
     */
    override fun showError(throwable: Throwable) {
        commissionLoaded = false
        updateSendButton(false)

        if (throwable is CommissionCalculationException) {
            val message = throwable.message ?: getString(R.string.commission_error)
            NotificationBanner(requireContext()).Builder().apply {
                setMessage(message)
                setType(NotificationType.ERROR)
                setDismissable(true)
                show(true)
            }

            // Used as an expression, so the when must cover every CommissionErrorType; a new enum
            // value needs a branch here. NOT_ENOUGH_BALANCE still carries a computed commission,
            // which is shown, while the other types show the unavailable text.
            binding.commissionValue.text = when (throwable.commissionErrorType) {
                CommissionErrorType.CALCULATE_ERROR,
                CommissionErrorType.UNKNOWN,
                CommissionErrorType.USER_IS_NOT_SIGNER,
                CommissionErrorType.ACCOUNT_NOT_FOUND -> getString(R.string.commission_unavailable)
                CommissionErrorType.NOT_ENOUGH_BALANCE -> formatCommission(requireActivity(), throwable.commission)
            }
        } else {
            binding.commissionValue.text = getString(R.string.commission_error)
        }
        binding.commissionProgressBar.hide()
        binding.commissionImageView.show()
    }

    /**
     * Swaps the commission icon for a spinner and disables sending while a commission is being
     * computed.
     */
    override fun showProgress() {
        updateSendButton(false)
        binding.commissionProgressBar.show()
        binding.commissionImageView.hide()
    }

    /**
     * The flag is set before updateSendButton so the presenter's check already sees the loaded
     * commission.
     */
    override fun showCommission(commission: Double?) {
        commissionLoaded = true
        updateSendButton(false)
        binding.commissionProgressBar.hide()
        binding.commissionImageView.show()
        binding.commissionValue.text = formatCommission(requireActivity(), commission)
    }

    override fun showLoading() {
        progressDialog.dismiss()
    }

    /**
     * Closes the sign dialog, then reuses progressDialog to show the sent message. hideKeyboard
     * does exactly the same.
     */
    override fun finishScreen() {
        dialogFragment?.dismiss()

        progressDialog.showTextOnly(titleText = getString(R.string.payment_sent_message))
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.sendPaymentButton.isEnabled = enabled
    }

    /**
     * Opens the SMS sign dialog for requestSmsId after closing any progress dialog, and keeps it
     * in dialogFragment.
     */
    override fun showTitle(requestSmsId: String) {
        progressDialog.dismiss()
        dialogFragment = signViewProvider.createSignDialog(
            requestSmsId = requestSmsId,
            signViewListener = object : SmsSignDialogController.SignViewListener {
    
                override fun onSmsCodeEntered(enterValue: String, phoneNumber: String) {
                    // A code is forwarded to the presenter only while an account is selected.
                    if (selectedBankAccount != null) {
                        presenter.confirmSmsCode(enterValue, requestSmsId)
                    }
                }
    
                override fun onSignSuccess() {
                    super.onSignSuccess()
                }
    
                // Both a sign error and a cancellation save the current draft under
                // presenter.draftId.
                override fun onSignError(phoneNumber: String) {
                    presenter.saveDraft(presenter.draftId)
                }
    
                override fun onSignCancelled(phoneNumber: String) {
                    presenter.saveDraft(presenter.draftId)
                }
            },
            pinCodeLength = 5
        )

        // The dialog's class name serves as the fragment tag.
        dialogFragment?.show(parentFragmentManager, dialogFragment?.javaClass?.name)
    }

    /**
     * Besides the banner, the card number field is tinted with the error colour; the mask watcher
     * clears the tint on the next edit.
     */
    override fun showEmptyState() {
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(getString(R.string.empty_state_error))
            setType(NotificationType.ERROR)
            setDismissable(true)
            show(true)
        }
        tintCommentBackground(true)
    }

    /**
     * Shows the card error banner and tints the card number field, the same way showEmptyState
     * does.
     */
    override fun hideLoading() {
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(getString(R.string.card_error))
            setType(NotificationType.ERROR)
            setDismissable(true)
            show(true)
        }
        tintCommentBackground(true)
    }

    override fun hideKeyboard() {
        dialogFragment?.dismiss()
        progressDialog.showTextOnly(titleText = getString(R.string.payment_sent_message))
    }

    /**
     * Spinner for the account list; showCommissions or showFatalError hides it again.
     */
    override fun showNotification() {
        binding.bankAccountProgress.show()
    }

    /**
     * On failure, the list is replaced by the empty-account notice.
     */
    override fun showFatalError(throwable: Throwable) {
        binding.bankAccountProgress.hide()
        binding.bankAccountRecyclerView.hide()
        binding.emptyAccountNotificationView.show()
    }

    /**
     * Rebuilds the account list from scratch. An empty input shows the notice; otherwise accounts
     * are filtered, one is chosen, and that one is marked and scrolled to.
     */
    override fun showCommissions(bankAccounts: List<ShortBankAccount>) {
        binding.bankAccountProgress.hide()
        bankAccountsAdapter.clearItems()

        if (bankAccounts.isEmpty()) {
            binding.bankAccountRecyclerView.hide()
            binding.emptyAccountNotificationView.show()
        } else {
            binding.bankAccountRecyclerView.show()
            binding.emptyAccountNotificationView.hide()
            // Drops only accounts that are both nominal and self-employed; either flag on its own
            // keeps the account.
            val filteredBankAccounts = bankAccounts.filterNot { it.isNominal && it.isSelfEmployed }
            // Choice order: the id from the fragment params, if it is given and present; otherwise
            // the main checking account; otherwise the first account. For example, a params id
            // missing from the list falls straight to the first account, not to the main checking
            // one.
            val checker =
                if (!accountParams.bankAccountId.isNullOrEmpty()) {
                    filteredBankAccounts.firstOrNull { it.bankAccountId == accountParams.bankAccountId } ?: filteredBankAccounts.firstOrNull()
                } else {
                    filteredBankAccounts.firstOrNull { it.isMainCheckingAccount } ?: filteredBankAccounts.firstOrNull()
                }
            selectedBankAccount = checker

            // Filtering happens before the choice, so the chosen account is always listed. If no
            // account is listed, nothing is selected and selectedIndex stays 0.
            var selectedIndex = 0

            // Each account becomes a list item, and the item whose id matches the selection is
            // marked and its index remembered for the scroll.
            filteredBankAccounts.forEachIndexed { index, account ->
                val bankAccountItem = BankAccountItem(account)
                if (bankAccountItem.bankAccount.bankAccountId == selectedBankAccount?.bankAccountId) {
                    bankAccountItem.isSelected = true
                    selectedIndex = index
                }
                bankAccountsAdapter.addItem(bankAccountItem)
            }

            binding.bankAccountRecyclerView.scrollToItem(selectedIndex)
        }
    }

    override fun showEmptyCommissions() {
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(getString(R.string.empty_commissions_error))
            setType(NotificationType.ERROR)
            setDismissable(true)
            show(true)
        }
        tintCommentBackground(true)
    }

    /**
     * Error dialog that falls back to the default text when the message is null or empty; its
     * button only dismisses it.
     */
    override fun showError4(throwable: Throwable) {
        progressDialog.showWithDefaultIcon(getString(R.string.error_dialog_title),
            if (throwable.message.isNullOrEmpty()) {
                getString(R.string.default_error_message)
            } else {
                throwable.message
            },
            textButton = getString(R.string.error_dialog_button),
            buttonAction = { it.dismiss() })
    }

    /**
     * Uses the banner view embedded in the layout, unlike the other methods, which build a
     * separate NotificationBanner.
     */
    override fun showBanner(text: String, type: NotificationType) {
        binding.notificationBannerView.Builder().apply {
               setDescription(text)
               setType(type)
               show()
        }
    }

    /**
     * Reveals the arrow and makes the container toggle the limits text, swapping the arrow icon to
     * match its visibility.
     */
    override fun showPhones(limits: List<String>) {
        binding.limitsArrow.show()
        // Expands or collapses the limits list
        binding.limitsContainer.setOnClickListener {
            if (binding.limits.visibility == View.VISIBLE) {
                binding.limitsArrow.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down))
                binding.limits.hide()
            } else {
                binding.limitsArrow.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up))
                binding.limits.show()
            }
        }
        // One limit per line, each with the server currency string replaced by a symbol.
        binding.limits.text = limits.joinToString("\n") {
            MoneyFormatter.replaceServerCurrencyStringOnSymbol(it)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.account_to_card_payment_title)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // The toolbar is only ever shown here; when showToolbar is false, its visibility stays as
        // the layout sets it.
        if (accountParams.showToolbar) {
            binding.toolbar.show()
        }
    }

    /**
     * Does nothing without a selected account. An empty amount is sent as 0.0, and the description
     * comes from the comment field.
     */
    private fun submitTransfer() {
        selectedBankAccount?.let { selectedBankAccount ->
            presenter.createTransfer(
                bankAccountId = selectedBankAccount.bankAccountId,
                pan = cardNumber,
                amount = if (binding.amountEditText.numericValue == null) {
                    0.0
                } else {
                    binding.amountEditText.numericValue!!
                },
                bankAccountNumber = selectedBankAccount.bankAccountNumber,
                description = paymentPurposeTitle()
            )
        }
    }

    /**
     * The presenter alone enables or disables the send button. With no account selected it
     * receives an empty id, and invalidateNumber is true only when the card field loses focus.
     */
    private fun updateSendButton(invalidateNumber: Boolean) {
        presenter.updateSendButtonState(
            selectedBankAccount?.bankAccountId ?: "",
            paymentPurposeTitle(),
            amountValue(),
            cardNumber,
            commissionLoaded,
            invalidateNumber)
    }

    /**
     * Reads an empty or unparsable amount as 0.0, the same rule submitTransfer applies inline.
     */
    private fun amountValue() = if (binding.amountEditText.numericValue == null) {
        0.0
    } else {
        binding.amountEditText.numericValue!!
    }

    /**
     * Called by the presenter binder when Moxy needs a new presenter instance.
     */
    @ProvidePresenter
    fun providePresenter(): PriroVoPaymentsPresenter = presenterProvider.get()

    /**
     * Despite its name, tints the card number field, not the comment. true applies the error
     * colour with SRC_ATOP, and false removes any filter.
     */
    private fun tintCommentBackground(needTint: Boolean) {
        if (needTint) {
            binding.cardNumberEditText.background.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(ResourcesCompat.getColor(resources, R.color.error, null), BlendModeCompat.SRC_ATOP)
        } else {
            binding.cardNumberEditText.background.clearColorFilter()
        }
    }

    /**
     * The comment text always gets ". " appended before formatting, so even an empty comment
     * yields ". ".
     */
    private fun paymentPurposeTitle(): String =
        formatPaymentPurposeTitle(requireContext(),
            binding.commentEditText.text
                .toString() + ". "
        )

    /**
     * The digits as typed, with the mask's formatting stripped by cardNumberMask.unmask.
     */
    private val cardNumber: String
        get() = cardNumberMask.unmask(binding.cardNumberEditText.text.toString())

    /**
     * A recognised number is written into the card field, which runs the mask watcher like typed
     * input. Recognition errors become dismissable-by-default INFO banners.
     */
    private fun setupNfcButton() {
        binding.nfcButton.listener = (
            object : NfcRecognizeButton.OnCardRecognizedListener {
                override fun onCardRecognized(number: String) {
                    binding.cardNumberEditText.setText(number)
                }

                override fun onCardError(defaultMessage: String) {
                    NotificationBanner(requireActivity()).Builder().apply {
                        setType(NotificationType.INFO)
                        setMessage(defaultMessage)
                        show(true)
                    }
                }
            }
        )

        // Navigates to the destination supplied by navigationDestinations only when NFC is
        // enabled; otherwise the unavailable message goes through the same listener's onCardError.
        binding.nfcButton.setOnClickListener {
            if (binding.nfcButton.isNfcEnabled()) {
                navigationManager.navigate(
                    NavigationCommand(findNavController(requireActivity()), navigationDestinations.getDestinationId())
                )
            } else {
                binding.nfcButton.listener?.onCardError(binding.nfcButton.context.getString(R.string.nfc_unavailable_message))
            }
        }
    }

    /**
     * The mask watcher formats input; a tap moves the caret to the end. Losing focus with a
     * non-empty number triggers a check with invalidateNumber set to true.
     */
    private fun setupCardNumberInput() {
        binding.cardNumberEditText.addTextChangedListener(cardNumberMask)
        binding.cardNumberEditText.setOnClickListener {
            val editText = it as EditText
            val caretPos: Int = editText.text.length
            editText.setSelection(caretPos)
        }
        binding.cardNumberEditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val cardNumberTrimmed: String = cardNumberMask.unmask(editText.text.toString())
            if (!hasFocus && cardNumberTrimmed.isNotEmpty()) {
                updateSendButton(true)
            }
        }
    }

    /**
     * Despite its name, sets up the comment field: each edit re-evaluates the send button, and an
     * input filter is added.
     */
    private fun setupCardNumberFilter() {
        binding.commentEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable) {
                    updateSendButton(false)
                }
            }
        )

        // Rejects input containing surrogate characters (e.g. emoji)
        val filter = InputFilter { source, _, _, _, _, _ ->
            val text = source.toString()
            for (i in 0 until text.length) {
                if (Character.getType(text[i]) == Character.SURROGATE.toInt()) {
                    // An empty result discards the whole inserted chunk, not just the surrogate;
                    // for example, pasting "ab" followed by an emoji inserts nothing.
                    return@InputFilter ""
                }
            }
            // null accepts the source unchanged.
            null
        }

        // Appended to the field's existing filters, so any filters set earlier stay active.
        binding.commentEditText.filters = arrayOf(*binding.commentEditText.filters, filter)
    }

    private fun setupSubmitButton() {
        binding.sendPaymentButton.setOnClickListener {
            submitTransfer()
        }
    }

    /**
     * A commission is requested only when an account is selected and the amount parses. Every
     * edit, even one that clears the amount, resets commissionLoaded and re-evaluates the button.
     */
    private fun setupAmountWatcher() {
        binding.amountEditText.addTextChangedListener(
            object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    selectedBankAccount?.let { selectedBankAccount ->
                        if (binding.amountEditText.numericValue != null) {
                            presenter.sendCommissionRequest(CommissionRequest(
                                selectedBankAccount.bankAccountId,
                                binding.amountEditText.numericValue!!
                            ))
                        }
                    }
                    commissionLoaded = false
                    updateSendButton(false)
                }
            }
        )
    }

    /**
     * Tapping an account deselects every item, selects the tapped one, refreshes the whole list
     * and scrolls to it. It then resets commissionLoaded and requests a commission for the current
     * amount, which is 0.0 when the field is empty.
     */
    private fun setupBankAccountList() {
        binding.bankAccountRecyclerView.adapter = bankAccountsAdapter

        bankAccountsAdapter.setOnItemClickListener { _, adapter, item, position ->

            adapter.adapterItems.forEach {
                    item -> item.isSelected = false
            }

            selectedBankAccount = item.bankAccount
            item.isSelected = true
            adapter.fastAdapter.notifyAdapterDataSetChanged()
            binding.bankAccountRecyclerView.scrollToItem(position)
            commissionLoaded = false
            updateSendButton(false)
            presenter.sendCommissionRequest(CommissionRequest(
                selectedBankAccount?.bankAccountId ?: "",
                amountValue()))
            // true marks the click as consumed.
            true
        }
    }

    /**
     * Info dialog whose button dismisses it and then leaves the screen through the back action.
     */
    override fun refreshData() {
        progressDialog.showWithIcon(
            descriptionText = getString(R.string.info_dialog_message),
            textButton = getString(R.string.info_dialog_button)
         ) {
             it.dismiss()
            requireActivity().onBackPressed()
        }
    }

    override fun onPreCreate() {
        val componentManager = PriroVoFeature.component
        val factory = componentManager.factories[PriroVoPaymentComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + PriroVoPaymentComponent::class.java.name + " not registered")
        (componentManager.getComponent(factory) as PriroVoPaymentComponent).inject(this)
    }

    override fun onPreDestroy() {
        PriroVoFeature.onShow()
    }

    /**
     * Mask with 19 digit slots grouped 4-4-4-7, where '#' marks a digit position.
     */
    private val cardNumberMask: MaskWatcher = object : MaskWatcher("#### #### #### #######", '#') {

        override fun afterTextChanged(editable: Editable) {
            // The base watcher formats the text first; the logo check then reads the formatted
            // text, after which the error tint is cleared and the button re-evaluated.
            super.afterTextChanged(editable)
            // Card logo is picked by the digits the number contains
            when {
                // Branches are tried in order and the first match wins; for example, "5402"
                // contains '4', so it gets the first logo rather than the one tied to '5'.
                editable.contains('4') -> binding.visaLogo.setImageResource(R.drawable.ic_visa)
                editable.contains('2') -> binding.visaLogo.setImageResource(R.drawable.ic_mir)
                editable.contains('5') -> binding.visaLogo.setImageResource(R.drawable.ic_mastercard)
                else -> binding.visaLogo.setImageResource(R.drawable.ic_card)
            }

            tintCommentBackground(false)
            updateSendButton(false)
        }
    }

    companion object {
        private const val ARG_PARAM = "ARG_PARAM"
        /**
         * Stores params under ARG_PARAM, the key accountParams reads back.
         */
        fun newInstance(params: PriroVoPaymentFragmentParams): Fragment {
            return PriroVoPaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM, params)
                }
            }
        }
    }
}
