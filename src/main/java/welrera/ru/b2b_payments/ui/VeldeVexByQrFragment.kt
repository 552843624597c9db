/*
 * Drives a payment screen that loads QR payment data by id, fills the form from it and sends user
 * edits back to the view model. States from onState go through handleState, where Loaded does the
 * full form setup and other statuses change one part of the screen. One-shot events from onEvent
 * go through handleEvent, which opens the SMS sign dialog, the purpose screen or the final-stage
 * views. Amount, purpose, tax amount, NDS choice and account changes go to the view model, and
 * most of them also call submitRequest. The loading dialog, the sign dialog and the final-stage
 * views are held in fields so that later calls can dismiss or replace them.
 */
package welrera.ru.b2b_payments.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import component.ComponentProvider as ComponentFactory
import dialogs.showCancelConfirmation
import welrera.ru.commonapp.ui.loading.LoadingDialog
import app.wellenix.VeldeVexByQrFeature as B2bFeatureHolder
import app.messagedialog.MessageDialogView as PaymentFinalStageView
import app.messagedialog.SbpPaymentFinalStageView
import javax.inject.Inject
import app.account.SelectableBankAccount as BankAccount
import app.account.NdsSelectableItem as NdsItem
import welrera.ru.b2b_payments.R
import welrera.ru.b2b_payments.databinding.FragmentVeldeVexByQrBinding
import app.veldevex.qr.VeldeVexByQrComponent as B2bFeatureComponent
import welrera.ru.baseComponent.mvvm.BaseMvvmFragment
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem as SelectorItem
import welrera.ru.commonapp.utils.setDebouncedClickListener as debounce
import welrera.ru.design.extensions.gone
import welrera.ru.design.extensions.makeClickable
import welrera.ru.design.extensions.onTextChanged
import welrera.ru.design.extensions.toVisibleOrGone
import welrera.ru.design.extensions.toVisibleOrInvisible
import welrera.ru.design.extensions.visible
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.views.IPaymentPurposeNavigator as PaymentFragmentHost
import welrera.ru.payments.common_payments.views.PaymentInputView
import welrera.ru.payments.common_payments.views.bankAccountSelector.AccountListAdapter as BankAccountAdapter
import welrera.ru.repository.newPayment.PaymentPurpose as PaymentPurposeInfo
import welrera.ru.utils.MoneyFormatter.format as formatMoney
import welrera.ru.utils.MoneyFormatter.formatWithLabel as formatSignedMoney
import welrera.ru.utils.hideKeyboard
import welrera.ru.validators.base.ValidatorType
import navigation.NavigationCommand
import navigation.navigationSourceOf
import nds.formatNds
import app.payments.format.PaymentUtils.getNdsOptions as ndsValues
import app.payments2.TransactionType as PaymentType
import paymentsapi.PaymentFragmentFactory as PaymentDetailsFragmentArgumentProvider
import paymentsapi.DocumentNavigator as PdfActivityProvider
import paymentsapi.SmsSignDialogController as SignViewProvider
import purpose.purposeForNds
import qr.QrPaymentInfo
import result.PaymentResult
import app.sbp.status.SbpTransactionStatus
import validation.PaymentError
import validation.TaxAmountValidationResult
import text.mask.BaseTextWatcher as SimpleTextWatcher

/**
 * The generic arguments tie the screen to VeldeVexByQrEvent, VeldeVexByQrState and
 * VeldeVexByQrViewModel, and the layout id goes to the base constructor.
 */
class VeldeVexByQrFragment :
    BaseMvvmFragment<VeldeVexByQrEvent, VeldeVexByQrState, VeldeVexByQrViewModel>(
        R.layout.fragment_b2b_payments_by_qr
    ) {

    /**
     * Set by the component's inject call in onPrepare, and used after that for the SMS sign
     * dialog; onDestroyView releases it.
     */
    @Inject
    lateinit var signViewProvider: SignViewProvider

    /**
     * Used only by openPdfActivity, which runs when the clickable phrase in the SBP agreement text
     * is tapped.
     */
    @Inject
    lateinit var pdfActivityProvider: PdfActivityProvider

    /**
     * Builds either arguments or a ready fragment for the payment purpose screen; both uses pass
     * PaymentType.None.
     */
    @Inject
    lateinit var navArgumentsProvider: PaymentDetailsFragmentArgumentProvider

    /**
     * Assigned only in setupBankAccountList, which runs on the Loaded status. As a lateinit, it
     * throws if updateBankAccounts or bindBankAccount reach it before that assignment.
     */
    private lateinit var bankAccountAdapter: BankAccountAdapter

    /**
     * Read once, on first access, under the same "QR_ID" key that newInstance writes. With no
     * arguments the value is null, and it goes to loadQr as it is.
     */
    private val qrId: String? by lazy {
        arguments?.getString("QR_ID")
    }

    /**
     * Holds the sign dialog from showVerificationDialog. It is dismissed before a cancel or result
     * dialog is shown, and cleared in onDestroyView.
     */
    private var currentDialog: DialogFragment? = null
    /**
     * Created non-cancelable in onViewCreated. showCancelDialog uses it as the host for the cancel
     * confirmation, and the result and final-stage paths dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by showResultDialog; while it is non-null, showCancelDialog skips the confirmation and
     * only dismisses the loading dialog.
     */
    private var finalStageView: PaymentFinalStageView? = null
    /**
     * showFinalStage hides the previous view with hide(false) before it assigns a new one, so only
     * the latest final-stage view is kept here.
     */
    private var sbpFinalStageView: SbpPaymentFinalStageView? = null

    val binding: FragmentVeldeVexByQrBinding by viewBinding(FragmentVeldeVexByQrBinding::bind)

    // Form views that are hidden while the bank account list is open
    private val formViews: Set<View> get() =
        setOf(
            binding.taxAmount,
            binding.paymentPurpose,
            binding.recipient,
            binding.tspName,
            binding.ndsSelector,
            binding.amountInput,
            binding.sbpConnectionOption,
            binding.nextStepButtonContainer,
            binding.sbpSymbol
        )

    /**
     * Loading starts before the toolbar and loading dialog are set up. The purpose result listener
     * is registered here, so a purpose chosen on the other screen comes back through
     * registerPurposeResultListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadQr(qrId)
        setupToolbar()
        createLoadingDialog()
        registerPurposeResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the sign controller together with the view. Dropping the dialog reference stops
        // later calls from dismissing a dialog of a destroyed view.
        signViewProvider.release()
        currentDialog = null
    }

    override fun getViewModelClass(): Class<VeldeVexByQrViewModel> = VeldeVexByQrViewModel::class.java

    override fun onPrepare() {
        val store = B2bFeatureHolder.component
        val factory = store.factories[B2bFeatureComponent::class.java.name] as ComponentFactory<*>?
            ?: throw IllegalStateException(
                "Factory for " + B2bFeatureComponent::class.java.name + " not registered"
            )
        (store.getComponent(factory) as B2bFeatureComponent).inject(this)
    }

    /**
     * Only the status part of the state is rendered.
     */
    override fun onState(state: VeldeVexByQrState) {
        handleState(state.status)
    }

    override fun onEvent(event: VeldeVexByQrEvent) {
        handleEvent(event)
    }

    /**
     * Maps each status to view updates. Error and Loaded also hide the blocking progress that
     * Loading shows.
     */
    private fun handleState(status: QrPaymentStatus) {
        when (status) {
            is QrPaymentStatus.Error -> {
                binding.blockingProgress.gone()
                showResultDialog(
                    title = getString(R.string.textOperationFail),
                    subtitle = status.message,
                    primaryButtonText = getString(R.string.textIWillSee)
                )
            }
            QrPaymentStatus.Loading -> binding.blockingProgress.visible()
            is QrPaymentStatus.Loaded -> {
                binding.blockingProgress.gone()
                // The adapter has to be created here first, because updateBankAccounts and
                // bindBankAccount below both use it.
                setupBankAccountList()
                updateSbpConnection(isConnected = status.isSbpConnected)
                // Purpose, TSP name and recipient fields get their loaded values before
                // applyValidators attaches validators to the purpose and amount inputs.
                updatePurpose(status.paymentInfo.purpose)
                setTspName(status.paymentInfo.tspName)
                setRecipient(status.paymentInfo.recipient)
                // A zero or null amount installs a watcher so the user can type the amount; any
                // other amount is fixed in the field and commission is requested right away.
                updateAmount(status)
                updateCommissionHint(status)
                updateTaxState(status.paymentInfo)
                applyValidators()
                // setupNextStepButton also sends one commission request with the values filled in
                // so far.
                setupNextStepButton()
                setupTaxAmountInput()
                updateBankAccounts(status.accounts)
                // first() throws NoSuchElementException on an empty list, so a Loaded status must
                // carry at least one account.
                bindBankAccount(status.accounts.first())
            }
            QrPaymentStatus.Idle -> Unit

            is QrPaymentStatus.AccountSelection -> {
                // Hides every form view so that the account list takes their place.
                hideAccountViews()
                binding.bankAccountRecycler.visible()
            }

            is QrPaymentStatus.FormShown -> {
                // Restores the form, then sets the NDS selector and tax field visibility from the
                // QR tax total and takeTax.
                updateTaxSection(status.totalTaxAmountInQr, status.takeTax)
                binding.bankAccountRecycler.gone()
            }
            is QrPaymentStatus.CancelDialog -> showCancelDialog(status.showDialog)
            is CommissionLoaded -> showCommission(status.commission, status.isCommissionValidationError)

            CommissionNotice -> showCommissionNotice()
            is CommissionUnavailable -> hideCommission(status.isAllowed)
            CommissionCleared -> clearCommission()
            is QrPaymentStatus.NextButtonState -> binding.nextStepButton.isEnabled = status.isEnabled

            is QrPaymentStatus.TaxAmountValidation -> {
                // Only these three results change the field; any other result leaves the current
                // error message as it is.
                when (status.result) {
                    TaxAmountValidationResult.EmptyNds -> binding.taxAmount.error(getString(R.string.errorTaxAmount))
                    TaxAmountValidationResult.MoreAvailableAmount -> binding.taxAmount.error(getString(R.string.errorTaxMoreAvailableAmount))
                    TaxAmountValidationResult.Success -> binding.taxAmount.error(null)
                    else -> {}
                }
            }

            else -> Unit
        }
    }

    /**
     * Handles one-shot events; each one either updates single fields, drives the sign dialog or
     * opens another screen.
     */
    private fun handleEvent(event: VeldeVexByQrEvent) {
        when (event) {
            is VeldeVexByQrEvent.SelectBankAccount -> bindBankAccount(event.account)
            is TaxDataFilled -> {
                // The purpose text, tax amount and currency suffix are filled together from a
                // single event.
                binding.paymentPurpose.text(event.purpose)
                binding.taxAmount.editText.setText(event.taxAmount)
                binding.taxAmount.suffix(event.currency)
            }
            is PurposeValidated -> {
                // A null error clears the message; any non-null error shows the same fixed purpose
                // message, not the error's own content.
                if (event.error == null) {
                    binding.paymentPurpose.error(null)
                } else {
                    binding.paymentPurpose.error(getString(R.string.errorPurpose))
                }
            }
            is VeldeVexByQrEvent.OperationStatus -> {
                handleOperationStatus(event)
            }
            is VeldeVexByQrEvent.ShowSignDialog -> showVerificationDialog(event.phone)
            is VeldeVexByQrEvent.RequestCommission -> submitRequest()
            is VeldeVexByQrEvent.OpenPaymentDetails -> openPaymentFragment(event.purposeInfo)
            is VeldeVexByQrEvent.SetPurpose -> binding.paymentPurpose.editText.setText(event.purpose)
            is VeldeVexByQrEvent.ShowError -> showErrorBanner(event.error)
            is VeldeVexByQrEvent.UpdatePurpose -> binding.paymentPurpose.text(event.purpose)
            // Success only hides the sign progress; the dialog itself is closed elsewhere.
            VeldeVexByQrEvent.SignSuccess -> signViewProvider.hideProgress()
            VeldeVexByQrEvent.SignFailure -> signViewProvider.showError()
            is VeldeVexByQrEvent.SignError -> signViewProvider.showError()
            else -> Unit
        }
    }

    /**
     * Picks the title and image for each SBP status. data.message is the redirect URL for OK and
     * REJECT, and the title for FAIL; any other status shows nothing.
     */
    private fun handleOperationStatus(status: VeldeVexByQrEvent.OperationStatus) {
        val data = status.result
        when (status.status) {
            SbpTransactionStatus.OK -> showFinalStage(
                data = data,
                title = getString(R.string.textOperationSuccess),
                image = R.drawable.imgCheck,
                redirectUrl = data.message
            )
            SbpTransactionStatus.REJECT -> showFinalStage(
                data = data,
                title = getString(R.string.textRejectPayment),
                image = R.drawable.imgGrayCheck,
                redirectUrl = data.message
            )
            // Image 0 is not null, so the gray check fallback does not apply here. redirectUrl is
            // left at its default empty string.
            SbpTransactionStatus.PENDING -> {
                showFinalStage(
                    data = data,
                    title = getString(R.string.textPendingStagePayment),
                    image = 0
                )
            }
            // No image is passed, so showFinalStage falls back to imgGrayCheck; a null message
            // falls back to the operation-fail title.
            SbpTransactionStatus.FAIL -> {
                showFinalStage(data = data, title = data.message)
            }
            else -> {}
        }
    }

    private fun createLoadingDialog() {
        // Neither the back key nor a touch outside can close this dialog.
        loadingDialog = LoadingDialog(requireContext()).apply { setCancelable(false) }
        loadingDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Returns early when the loading dialog is showing and SBP is connected, so that case does not
     * stack a second confirmation.
     */
    private fun showCancelDialog(isConnectedToSbp: Boolean) {
        if (loadingDialog?.isShowing == true && isConnectedToSbp) return
        // Any open sign dialog is closed before the confirmation or the dismissal below.
        currentDialog?.dismiss()
        // The confirmation appears only for an SBP-connected flow with no result dialog shown; in
        // every other case the loading dialog is just dismissed.
        if (isConnectedToSbp && finalStageView == null) {
            loadingDialog?.run {
                showCancelConfirmation(
                    getString(R.string.textDialogFragmentPaymentTitle),
                    getString(R.string.buttonPay),
                    getString(R.string.cancelButton)
                ) { dialog ->
                    dialog.dismiss()
                    // Confirming closes the dialog and leaves the screen through the activity's
                    // back handling.
                    requireActivity().onBackPressed()
                }
            }
        } else {
            loadingDialog?.dismiss()
        }
    }

    /**
     * The defaults let callers omit the title, image or redirect URL. For title and image, null
     * means the fail title and the gray check.
     */
    private fun showFinalStage(
        data: PaymentResult,
        title: String? = null,
        image: Int? = null,
        redirectUrl: String? = ""
    ) {
        sbpFinalStageView?.hide(false)
        loadingDialog?.dismiss()
        // The amount is formatted through MoneyFormatter.formatWithLabel with the "RUR" code, a
        // "-" argument and true.
        val amount = formatSignedMoney(data.amount, "RUR", "-", true)

        // Null sender, requisites, comment and transaction id become empty strings. Every button
        // and the dismissal end in onBackPressed, and the main action first opens any non-null
        // redirectUrl.
        sbpFinalStageView = SbpPaymentFinalStageView(requireContext()).Builder(
            image ?: R.drawable.imgGrayCheck,
            title ?: getString(R.string.textOperationFail),
            amount = amount,
            fullNameLabel = getString(R.string.textSenderTitle),
            bankLabel = getString(R.string.textPaymentRequisiteTitle),
            fullName = data.sender.orEmpty(),
            bank = data.requisites.orEmpty(),
            nds = formatNds(data.ndsAmount, requireContext(), data.ndsType),
            paymentPurpose = data.comment.orEmpty(),
            transactionNumber = data.transactionId.orEmpty(),
            secondButtonActionText = getString(R.string.textIWillSee),
            secondActionButtonClickListener = { view ->
                view.hide()
                requireActivity().onBackPressed()
            },
            mainActionClickListener = { view ->
                view.hide()
                redirectUrl?.let(::openRedirectUrl)
                requireActivity().onBackPressed()
            },
            onDismissListener = {
                requireActivity().onBackPressed()
            },
            redirectUrl = redirectUrl,
            mainActionText = getString(R.string.openLink)
        ).buildAndShow()
    }

    /**
     * Closes the sign and loading dialogs, then shows a failure dialog. Each null argument falls
     * back to a default text: the fail title, try-again-later and the I-will-see button.
     */
    private fun showResultDialog(title: String?, subtitle: String?, primaryButtonText: String?) {
        currentDialog?.dismiss()
        loadingDialog?.dismiss()

        finalStageView = PaymentFinalStageView(requireActivity()).Builder(
            R.drawable.imgGrayCheck,
            PaymentFinalStageView.Title(title ?: getString(R.string.textOperationFail)),
            subtitle ?: getString(R.string.textTryAgainLater),
            primaryButtonText ?: getString(R.string.textIWillSee),
            { view ->
                view.dismiss()
                // The button and the dismissal both leave the screen.
                requireActivity().onBackPressed()
            },
            onDismissListener = {
                requireActivity().onBackPressed()
            }
        ).buildAndShow()
    }

    private fun setupToolbar() {
        binding.toolbar.run {
            title = getString(R.string.toolbarTitle)
            // The navigation icon behaves like the system back action.
            setNavigationOnClickListener { onToolbarBack(it) }
        }
    }

    /**
     * When taxTypeId is given, it replaces the purpose field text as the second argument. For
     * example, a chosen purpose "X" gives requestCommission(amount, "X", taxText), and an empty
     * amount counts as 0.0.
     */
    private fun submitRequest(taxTypeId: String? = null) {
        viewModel.requestCommission(
            getAmountValue(),
            taxTypeId ?: getPurposeText(),
            getTaxAmountText()
        )
    }

    private fun getTaxAmountText(): String {
        return binding.taxAmount.editText.text.toString()
    }

    /**
     * Branch order matters: withNds false wins even when a tax amount exists, and a given tax
     * amount wins next. Only withNds true with no amount shows selectable options. If withNds and
     * taxAmount are both null, no branch matches and the tax views stay as they were.
     */
    private fun updateTaxState(payment: QrPaymentInfo) {
        when {
            payment.withNds == false -> {
                showNdsWithoutOption()
            }
            payment.taxAmount != null -> {
                showTaxAmount(payment)
            }
            payment.withNds == true && payment.taxAmount == null -> {
                binding.taxAmount.error(null)
                binding.taxAmount.visible()
                showNdsOptions()
            }
        }
    }

    private fun updateTaxSection(amountOfPaymentsInQr: Double?, takeTax: Boolean) {
        (formViews - setOf<LinearLayout>(binding.ndsSelector, binding.taxAmount)).forEach(View::visible)
        // With no tax total in the QR, the selector becomes invisible rather than gone, so it
        // still takes its space.
        updateTotalTaxVisibility(amountOfPaymentsInQr)
        updateTaxVisibility(takeTax)
    }

    /**
     * With a fixed tax amount the NDS selector is hidden, and the field shows the amount's
     * toString() with no error.
     */
    private fun showTaxAmount(payment: QrPaymentInfo) {
        binding.run {
            hideNdsOptionsSelector()
            taxAmount.editText.setText(payment.taxAmount.toString())
            taxAmount.visible()
            taxAmount.error(null)
        }
    }

    /**
     * The result arrives under "REQUEST_PAYMENT_PURPOSE" with the info under "paymentPurposeInfo".
     * A missing or wrongly typed value becomes null through as?, and the view model is still
     * called with it.
     */
    private fun registerPurposeResultListener() {
        setFragmentResultListener("REQUEST_PAYMENT_PURPOSE") { _, bundle ->
            val payment = bundle.getSerializable("paymentPurposeInfo") as? PaymentPurposeInfo
            with(viewModel) {
                onPaymentPurposeSelected(payment)
            }
            // A chosen purpose is sent as the second argument; with a null payment, submitRequest
            // uses the purpose field text instead.
            submitRequest(payment?.purpose)
        }
    }

    private fun getPurposeText(): String {
        return binding.paymentPurpose.editText.text.toString()
    }

    /**
     * An input with no parsable money value counts as 0.0.
     */
    private fun getAmountValue(): Double {
        return binding.amountInput.getMoneyValue() ?: 0.0
    }

    private fun applyValidators() {
        binding.paymentPurpose.setValidator(
            viewModel.validatorsProvider.getValidator(ValidatorType.PAYMENT_PURPOSE_VALIDATOR)
        )
        binding.amountInput.setValidator(
            viewModel.validatorsProvider.getValidator(ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR)
        )
    }

    /**
     * For example, 0.0 or null installs the watcher, while 1500.0 is set as "1500.0", its error is
     * cleared and commission is requested at once.
     */
    private fun updateAmount(paymentsQrResponse: QrPaymentStatus.Loaded) {
        val amount = paymentsQrResponse.paymentInfo.amount
        if (amount == 0.0 || amount == null) {
            addAmountWatcher()
        } else {
            binding.amountInput.setAmount(amount.toString())
            binding.amountInput.error(null)
            submitRequest()
        }
    }

    /**
     * Each edit reports the parsed amount, which can be null, and then requests commission, so
     * every change to the text sends a request.
     */
    private fun addAmountWatcher() {
        binding.amountInput.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                viewModel.onAmountChanged(binding.amountInput.getMoneyValue())
                submitRequest()
            }
        })
    }

    private fun onToolbarBack(v: View) {
        requireActivity().onBackPressed()
    }

    /**
     * The QR amount decides the hint. Zero or null shows the free-commission text; any other value
     * shows the SBP description and asks the view model to calculate commission for that amount,
     * with true as the flag.
     */
    private fun updateCommissionHint(payment: QrPaymentStatus.Loaded) {
        val commissionValue = payment.paymentInfo.amount
        if (commissionValue == 0.0 || commissionValue == null) {
            binding.run {
                commissionText.text = getString(R.string.textCommissionFree)
            }
        } else {
            binding.run {
                commissionText.text = getString(R.string.sbpCommissionDescription)
                viewModel.calculateCommission(true, commissionValue)
            }
        }
    }

    /**
     * Builds a pair of string resources: the full agreement text, and the phrase inside it that
     * becomes a link.
     */
    private fun updateSbpConnection(isConnected: Boolean) {
        val fullAgreementText = if (isConnected) {
            // The connection checkbox is hidden only when SBP is already connected.
            binding.sbpConnectionCheckBox.gone()
            R.string.sbpAgreementTextConnected to R.string.bankIntegrationWithSbp
        } else {
            R.string.textSbpAgreement to R.string.sbpAgreementTextConnection
        }
        binding.run {
            with(sbpAgreementText) {
                // LinkMovementMethod is needed so that taps reach the clickable span.
                movementMethod = LinkMovementMethod.getInstance()
                val sbpFullAgreementKey = fullAgreementText.first
                val sbpPhrase = fullAgreementText.second

                val fullAgreement = SpannableString(getString(sbpFullAgreementKey))
                val sbpPhraseText = getString(sbpPhrase)
                // Only the phrase part of the text is clickable, and a tap opens the privacy
                // policy document.
                fullAgreement.makeClickable(sbpPhraseText) { openPdfActivity() }
                text = fullAgreement
            }
        }
    }

    private fun updateBankAccounts(availableAccounts: List<BankAccount>) {
        bankAccountAdapter.setAccounts(availableAccounts)
    }

    /**
     * Each tax edit requests commission, clears the error and passes on the parsed value; a null
     * value is passed as an empty string.
     */
    private fun setupTaxAmountInput() {
        binding.taxAmount.editText.onTextChanged {
            submitRequest()
            binding.taxAmount.error(null)
            // The field shows the sum formatted ("2 000 ₽"); the view model reads the plain number.
            viewModel.onTaxAmountChanged(binding.taxAmount.getMoneyValue()?.toString().orEmpty())
        }
    }

    private fun showCommission(
        amount: Double?,
        isGradientPaymentAmount: Boolean
    ) {
        // When the flag is set, the method returns at once and the commission view keeps whatever
        // it showed before.
        if (isGradientPaymentAmount) return
        binding.run {
            commissionView.visible()
            // The amount is formatted with MoneyFormatter.format using the "RUR" code and put into
            // commissionTemplate.
            commissionText.text = getString(
                R.string.commissionTemplate,
                formatMoney(amount, "RUR", true)
            )
        }
    }

    private fun hideCommission(isAllow: Boolean) {
        // When commission is allowed, nothing changes; otherwise the view shows the SBP
        // description in place of an amount.
        if (isAllow) return
        binding.run {
            commissionView.visible()
            commissionText.text = getString(R.string.sbpCommissionDescription)
        }
    }

    private fun clearCommission() {
        // Clears the text and removes the view from the layout.
        binding.run {
            commissionText.text = null
            commissionView.gone()
        }
    }

    private fun hideAccountViews() {
        formViews.forEach(View::gone)
    }

    private fun setupNextStepButton() {
        // Sends one request with the current values before the button is wired.
        submitRequest()
        binding.run {
            nextStepButton.debounce {
                // Collects the text of each PaymentInputView among the form views, in the order
                // formViews lists them (setOf keeps insertion order), plus the tax amount text.
                viewModel.onNextStepClicked(
                    formViews.filterIsInstance<PaymentInputView>().map { it.editText.text?.toString() },
                    getTaxAmountText()
                )
            }
        }
    }

    private fun hideNdsOptionsSelector() {
        binding.ndsSelector.gone()
    }

    /**
     * A purpose from the QR fills the field and clears its error. Without one, taps on the field
     * go to onPaymentPurposeClicked.
     */
    private fun updatePurpose(purpose: String?) {
        if (purpose != null) {
            binding.paymentPurpose.editText.setText(purpose)
            binding.paymentPurpose.error(null)
            return
        }
        binding.paymentPurpose.editText.setOnClickListener {
            viewModel.onPaymentPurposeClicked()
        }
    }

    private fun setTspName(value: String?) {
        // Clears the error and shows the TSP name; a null value goes to setText as it is.
        binding.tspName.run {
            error(null)
            editText.setText(value)
        }
    }

    private fun setRecipient(value: String?) {
        binding.recipient.run {
            editText.setText(value)
            error(null)
        }
    }

    /**
     * true shows the tax field, and false removes it from the layout.
     */
    private fun updateTaxVisibility(isGradientOfNoNds: Boolean) {
        binding.taxAmount.visibility = isGradientOfNoNds.toVisibleOrGone()
    }

    private fun showCommissionNotice() {
        binding.run {
            commissionView.visible()
            commissionText.text = getString(R.string.sbpCommissionNotice)
        }
    }

    /**
     * The purpose field starts with the text purposeForNds gives for "WithoutNds", and the
     * selector gets the list from getNdsOptions.
     */
    private fun showNdsOptions() {
        binding.run {
            paymentPurpose.text(purposeForNds("WithoutNds"))
            setNdsOptionSelector(
                ndsValues()
            )
        }
    }

    /**
     * The tax field is hidden, and the selector gets a single item: rate 0.0, key "WithoutNds",
     * with true as its flag.
     */
    private fun showNdsWithoutOption() {
        binding.run {
            taxAmount.gone()
            setNdsOptionSelector(
                listOf(NdsItem(0.0, "WithoutNds", R.string.ndsWithoutText, true))
            )
        }
    }

    private fun setNdsOptionSelector(ndsList: List<SelectorItem>) {
        // The chosen item goes straight to onNdsSelected.
        binding.ndsSelector.setItems(ndsList) {
            viewModel.onNdsSelected(it)
        }
    }

    /**
     * A new adapter is created on each Loaded status, and tapping an account goes to
     * onBankAccountSelected. A tap on the selector also hides the keyboard.
     */
    private fun setupBankAccountList() {
        bankAccountAdapter = BankAccountAdapter {
            viewModel.onBankAccountSelected(it)
        }
        binding.bankAccountRecycler.adapter = bankAccountAdapter
        binding.bankAccountSelector.setOnClickListener { view ->
            viewModel.onBankAccountSelectorClicked()
            view.hideKeyboard()
        }
    }

    /**
     * Opens the document with the PDF toolbar title, the privacy policy title and the privacy
     * policy file name from resources.
     */
    private fun openPdfActivity() = with(pdfActivityProvider) {
        openDocument(
            requireActivity(),
            getString(R.string.commonPdfToolbarTitle),
            getString(R.string.commonPdfPrivacyPolicyTitle),
            getString(R.string.privacyPolicyFile)
        )
    }

    private fun showErrorBanner(error: PaymentError) {
        // The when is an expression, so it must cover every PaymentError case; the banner is
        // dismissable and is shown right away.
        val errorMessage = when (error) {
            PaymentError.InsufficientMoney -> getString(R.string.insufficientMoneyError)
            PaymentError.Purpose -> getString(R.string.purposeInvalidText)
        }
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(errorMessage)
            setType(NotificationBannerView.NotificationType.ERROR)
            setDismissable(true)
            show(true)
        }
    }

    private fun updateTotalTaxVisibility(amountOfPaymentsInQr: Double?) {
        binding.ndsSelector.visibility = (amountOfPaymentsInQr != null).toVisibleOrInvisible()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindBankAccount(account: BankAccount) {
        binding.bankAccountSelector.setAccount(
            account.accountName,
            account.ending
        )
        binding.bankAccountSelector.setAmount(
            account.amount,
            account.subSumText
        )
        bankAccountAdapter.notifyDataSetChanged()
    }

    /**
     * Used when no host parent exists: it navigates to paymentPurposeFragment with arguments built
     * from the purpose.
     */
    private fun navigateToPaymentDetails(payment: PaymentPurposeInfo) {
        val bundle = navArgumentsProvider.getPaymentPurposeArguments(payment, PaymentType.None)
        navigationManager.navigate(
            NavigationCommand(navigationSourceOf(this), welrera.ru.commonapp.R.id.paymentPurposeFragment, bundle)
        )
    }

    /**
     * A parent that implements the host interface gets the ready fragment; otherwise
     * openPaymentFragment falls back to destination navigation.
     */
    private fun openPaymentFragment(payment: PaymentPurposeInfo) {
        val fragment = navArgumentsProvider.createPaymentPurposeFragment(payment, PaymentType.None)
        (parentFragment as? PaymentFragmentHost)?.let { parent ->
            parent.openPaymentPurpose(fragment)
        } ?: run {
            navigateToPaymentDetails(payment)
        }
    }

    /**
     * Entering a code confirms the payment with the phone from the event, the current amount and
     * the code. Cancel closes the dialog and notifies the view model; an error only closes it.
     */
    private fun showVerificationDialog(phone: String) {
        currentDialog = signViewProvider.createSignDialog(
            phone,
            object : SignViewProvider.SignViewListener {
                override fun onSmsCodeEntered(enterValue: String, phoneNumber: String) {
                    viewModel.confirmPayment(phone, getAmountValue(), enterValue)
                }

                override fun onSignCancelled(phoneNumber: String) {
                    currentDialog?.dismiss()
                    viewModel.onSignCanceled()
                }

                override fun onSignError(phoneNumber: String) {
                    currentDialog?.dismiss()
                }
            },
            5
        )
        // Shown on parentFragmentManager, with the dialog's class name as the tag; the !! relies
        // on currentDialog having just been assigned above.
        currentDialog?.show(parentFragmentManager, currentDialog!!::class.java.name)
    }

    /**
     * Any exception from parsing the URL or starting the activity, such as
     * ActivityNotFoundException when no app handles it, shows as a long toast. The method returns
     * true in both cases.
     */
    private fun openRedirectUrl(redirectUrl: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
            startActivity(intent)
            true
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_LONG).show()
            true
        }
    }

    companion object {
        /**
         * Stores the id under "QR_ID", the key that qrId reads.
         */
        fun newInstance(id: String) = VeldeVexByQrFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable("QR_ID", id)
                }
            }
    }
}
