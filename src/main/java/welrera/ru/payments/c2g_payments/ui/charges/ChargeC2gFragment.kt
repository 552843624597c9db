/*
 * Shows one charge on a payment screen and drives its payment from submit to final result. A
 * ChargeC2gViewModel built from the ChargeParams arguments pushes states to onState and one-off
 * events to onEvent. The fragment fills the views, sends validation results and entered data back
 * through the view model, and opens the SMS sign dialog, progress and confirm dialogs, and a final
 * result sheet. Dialog and sheet references are kept in fields so each new stage can dismiss the
 * earlier ones before showing itself. Dismissing the result sheet navigates according to
 * params.returnPoint.
 */
package welrera.ru.payments.c2g_payments.ui.charges

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import app.account.SelectableBankAccount
import app.c2g.C2gChargeInfo
import app.dialogs.MessageDialog
import app.messagedialog.MessageDialogView
import app.messagedialog.SbpPaymentFinalStageView
import app.payments.format.PaymentUtils
import app.payments2.TransactionType
import app.sbp.status.ConfirmationStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import app.vellavex.VellaVexFeature
import component.factory.ComponentFactory
import java.util.Date
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.toVisibility
import welrera.ru.payments.c2g_payments.R
import welrera.ru.payments.c2g_payments.databinding.FragmentChargeC2gBinding
import app.payments.c2g.C2gFeatureComponent
import welrera.ru.payments.c2g_payments.ui.PaymentsScreen
import welrera.ru.payments.common_payments.views.FragmentHost
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.MoneyFormatter
import welrera.ru.validators.base.ValidatorType
import navigation.NavigationCommand
import navigation.NavigationHelper
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import paymentsapi.SmsSignDialogController

class ChargeC2gFragment : MvvmFragment<ChargeEvent, ChargeViewState, ChargeC2gViewModel>(R.layout.fragment_charge_c2g) {

    @Inject
    lateinit var viewModelAssistedFactory: ChargeC2gViewModel.AssistedFactory

    @Inject
    lateinit var signViewProvider: SmsSignDialogController

    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    @Inject
    lateinit var intentProvider: PaymentFragmentFactory


    /**
     * Holds the SMS sign dialog from showSignDialog, so showMessage, showFinalStage and
     * updateFinalStage can dismiss it.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * Both dialogs are null until initDialogs runs in onViewCreated, so earlier calls through ?.
     * do nothing.
     */
    private var progressDialog: MessageDialog? = null
    private var confirmDialog: MessageDialog? = null
    /**
     * Only the most recent result sheet is kept; showFinalStage hides it before building a new
     * one.
     */
    private var finalStageView: SbpPaymentFinalStageView? = null
    /**
     * Stays non-null after the first showMessage and is never reset here, which stops
     * updateFinalStage from showing the waiting dialog again.
     */
    private var messageDialog: MessageDialogView? = null

    private val amount: Double?
        get() {
            // Uses the money value in the amount field, and falls back to the charge amount from
            // the arguments only when the field gives null.
            return binding.amountInput.getMoneyValue() ?: params.charge?.amount
        }

    private val binding by viewBinding(FragmentChargeC2gBinding::bind)

    /**
     * Reads the Serializable stored by createArgs under PARAMS. It uses the typed overload on API
     * 33 and above and a cast below that. It throws IllegalStateException on first access if the
     * entry is missing.
     */
    private val params: ChargeParams by lazy {
        this.arguments.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable(PARAMS, ChargeParams::class.java)
            } else {
                it?.getSerializable(PARAMS) as? ChargeParams
            }
        } ?: error("Missing ChargeC2gParams in arguments.")
    }

    private val amountText: String
        get() {
            // Returns the text of paymentInput, the purpose field, not the amount field.
            return binding.paymentInput.editText.text.toString()
        }

    /**
     * Built for the purpose screen: the current purpose field text goes in the middle argument,
     * and the other two are empty strings.
     */
    private val paymentInfo: PaymentPurpose
        get() = PaymentPurpose(
            "",
            amountText,
            ""
        )

    private val thirdPersonInn: String
        get() = binding.thirdPersonInn.text.toString()

    private val thirdPersonKpp: String
        get() = binding.thirdPersonKpp.text.toString()

    private val thirdPersonPam: String
        get() = binding.thirdPersonPam.text.toString()




    private fun registerPurposeResultListener() {
        // The purpose screen returns its result under this key with a PaymentPurpose in
        // "paymentPurposeInfo". A missing or mistyped entry reaches updatePurpose as null.
        setFragmentResultListener("REQUEST_PAYMENT_PURPOSE") { _, bundle ->
            val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("paymentPurposeInfo", PaymentPurpose::class.java)
            } else {
                bundle.getSerializable("paymentPurposeInfo") as? PaymentPurpose
            }
            viewModel.updatePurpose(purpose)
        }
    }


    private fun isAmountEqual(charge: C2gChargeInfo): Boolean {
        // Plain equality decides whether a discount applies. For example, amount 900 and
        // amountWithoutDiscount 1000 give false, so bindAmount shows the discount view.
        return charge.amount == charge.amountWithoutDiscount
    }

    private fun hasThirdPersonDetails(charge: C2gChargeInfo): Boolean {
        val fields = listOf(charge.thirdPersonInn, charge.thirdPersonKpp, charge.thirdPersonPam)
        // True when at least one of INN, KPP or the thirdPersonPam value is non-empty. A charge
        // with only a KPP still counts.
        return fields.any { !it.isNullOrEmpty() }
    }


    private fun bindPurpose(purpose: String?) {
        // Allows long purpose texts to wrap up to eight lines.
        binding.paymentInput.inputLayout.editText?.maxLines = 8
        if (purpose != null) {
            binding.paymentInput.editText.setText(purpose)
            // A purpose that comes with the charge is shown and locked. Without one, the field
            // stays editable and tapping it calls onCloseClicked.
            binding.paymentInput.disable()
        } else {
            binding.paymentInput.editText.setOnClickListener { viewModel.onCloseClicked() }
        }
    }


    private fun bindSbpConnection(isConnected: Boolean) {
        // Picks the footer text and link resources, and sets up the opt-in checkbox when SBP isn't
        // connected.
        val (mainTextRes, sbpTextRes) = if (isConnected) {
            binding.sbpConnectionCheckBox.hide()
            R.string.c2g_payment_agreement_text to R.string.c2g_payment_sbp_link
        } else {
            // Submit stays disabled until the checkbox listener below sees the box checked.
            binding.submitButton.setEnabled(false)
            bindSbpCheckBoxListener()
            R.string.c2g_payment_without_sbp_agreement_text to R.string.c2g_payment_without_sbp_link
        }
        binding.footerText.apply {
            // LinkMovementMethod is needed for taps on the clickable span to reach its handler.
            movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableString(getString(mainTextRes))
            val linkToHighlight = getString(sbpTextRes)
            // The part of the main text that matches the second resource becomes a link that opens
            // the agreement PDF.
            spannableString.setClickableLink(linkToHighlight) { openPdf() }
            text = spannableString
        }

    }

    private fun bindSbpCheckBoxListener() {
        binding.sbpConnectionCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.connectSbp(isChecked)
            binding.submitButton.setEnabled(isChecked)
        }
    }


    private fun bindAmount(charge: C2gChargeInfo) {
        // The discount view appears only when the amounts differ. Nothing here hides it again on a
        // later render.
        if (!isAmountEqual(charge)) {
            binding.discountedAmountView.show()
            binding.discountedAmountView.setCharge(charge)
        }

        binding.amountInput.show()
        // Pre-fills the discounted amount, or the undiscounted one when amount is null.
        // observeCommission may hide the commission view shown here.
        binding.amountInput.editText.setText(
            MoneyFormatter.formatPlainNumber(charge.amount ?: charge.amountWithoutDiscount)
        )
        binding.commissionView.show()
    }

    private fun bindNpa(npa: String?) {
        // A null legal act leaves both views in their layout visibility.
        if (npa != null) {
            binding.npaTitle.show()
            binding.npa.show()
            binding.npa.setText(npa)
        }
    }

    private fun handleReturnPoint(returnPoint: PaymentsScreen) {
        // Runs when the result sheet is dismissed. The finance tab and entry point are opened
        // single-top, the charge screen's own origin is just popped, and any other value keeps the
        // user here.
        when (returnPoint) {
            PaymentsScreen.FINANCE_TAB -> navigationManager.navigateTo(
                this,
                navigationDestinations.financeTabId(),
                launchSingleTop = true
            )

            PaymentsScreen.ENTRY_POINT -> {
                navigationManager.navigateTo(
                    this,
                    navigationDestinations.entryPointId(),
                    launchSingleTop = true
                )
            }

            PaymentsScreen.C2G_PAYMENT_FRAGMENT -> {
                navigationManager.popBackStack(this)
            }

            else -> Unit
        }
    }


    private fun bindTermOfPayment(term: Date?) {
        term?.let {
            binding.termOfPaymentTitle.show()
            binding.termOfPayment.show()
            binding.termOfPayment.setText(PaymentUtils.formatDate(it))
        }
    }
    fun bindSubmitClick() {
        // Setting the listener again on each render replaces the old one, so one tap sends one
        // validation.
        binding.submitButton.setOnClickListener {
            viewModel.onValidationResult(
                setOf(binding.paymentInput, binding.amountInput).toList().map { it.validateInput() },
                CheckData(
                    amount = amount,
                    paymentPurpose = amountText,
                    uin = params.charge?.uin ?: params.uin,
                    thirdPersonInn = thirdPersonInn,
                    thirdPersonKpp = thirdPersonKpp,
                    thirdPersonPam = thirdPersonPam,
                )
            )
        }
    }



    fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(getString(R.string.c2g_toolbar_title))
            // The back arrow pops this fragment instead of going through the activity.
            setNavigationOnClickListener { navigationManager.popBackStack(this@ChargeC2gFragment) }
        }
    }


    private fun initDialogs() {
        // The waiting-for-payment dialog can't be cancelled by back or an outside tap, so only its
        // button or a state change closes it. The progress dialog can be closed by an outside tap.
        confirmDialog = MessageDialog(requireContext(), cancelable = false).apply {
            setCanceledOnTouchOutside(false)
        }
        progressDialog = MessageDialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    // Looks up the registered feature component and injects this fragment
    override fun onPrepare() {
        val componentManager = VellaVexFeature.component
        // Components are registered by class name. A null or missing factory throws before
        // injection, so no lateinit field is ever read uninjected.
        val factory = componentManager.factories[C2gFeatureComponent::class.java.name] as ComponentFactory?
            ?: throw IllegalStateException("Factory for ${C2gFeatureComponent::class.java.name} not registered")
        (componentManager.getComponent(factory) as C2gFeatureComponent).inject(this)
    }

    override fun createViewModel(): ChargeC2gViewModel {
        // The assisted factory gets the parsed arguments, so the view model is built for this
        // charge.
        val factory = ChargeC2gViewModel.provideFactory(
            assistedFactory = viewModelAssistedFactory,
            params = params
        )
        // A provider scoped to this fragment returns the same view model across configuration
        // changes.
        return ViewModelProvider(this, factory)[getViewModelClass()]
    }

    override fun getViewModelClass(): Class<ChargeC2gViewModel> = ChargeC2gViewModel::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initDialogs()
        registerPurposeResultListener()
        // Observing with viewLifecycleOwner needs a created view, so this must stay in
        // onViewCreated and not earlier.
        observeCommission()
    }


    override fun onState(state: ChargeViewState) {
        when (state) {
            is ChargeViewState.ShowCharge -> renderContent(state)
            is ChargeViewState.DefaultError -> showErrorScreen(state.message)
            is ChargeViewState.Loading -> handleProgress(state.isLoading, state.c2gLoadingType)
            is ChargeViewState.FinalState -> showFinalStage(state, params.returnPoint)
            else -> Unit
        }
    }





    private fun bindValidators() {
        // Validators come from the view model; the amount field uses the B2B_BY_QR amount rule.
        binding.paymentInput.setValidator(viewModel.validators.getValidator(ValidatorType.PAYMENT_PURPOSE_VALIDATOR))
        binding.amountInput.setValidator(viewModel.validators.getValidator(ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR))
    }

    private fun renderContent(model: ChargeViewState.ShowCharge) {
        // Binding order matters. The purpose text set by bindPurpose is overwritten a few lines
        // later with model.paymentPurpose, and third-person rows are bound last.
        bindSubmitClick()
        bindSbpConnection(model.isSbpConnected)
        bindBankAccount(model.bankAccount)
        bindAmount(model.charge)
        bindPurpose(model.charge.paymentPurpose)
        bindValidators()
        bindNpa(model.charge.legalAct)
        bindTermOfPayment(model.charge.paymentTerm)
        with(binding) {
            // Missing UIN and receiver name show as empty text.
            noteText.setText(model.charge.uin ?: "")
            titleText.setText(PaymentUtils.formatDate(model.charge.billDate))
            detailText.setText(model.charge.receiverName ?: "")
            paymentInput.editText.setText(model.paymentPurpose)

        }
        bindThirdPerson(model.charge)
    }


    private fun bindThirdPerson(charge: C2gChargeInfo) = with(binding) {
        // Each value row is shown with its title only when the charge field is non-empty.
        setOptionalText(thirdPersonPam, thirdPersonPamTitle, charge.thirdPersonPam)
        setOptionalText(thirdPersonInn, thirdPersonInnTitle, charge.thirdPersonInn)
        setOptionalText(thirdPersonKpp, thirdPersonKppTitle, charge.thirdPersonKpp)
    }


    private fun setOptionalText(valueView: TextView, titleView: TextView, value: String?) {
        val isVisible = !value.isNullOrEmpty()
        valueView.visibility = isVisible.toVisibility()
        titleView.visibility = isVisible.toVisibility()
        // Hidden rows keep their earlier text. The thirdPerson getters still read that text when
        // submit builds CheckData.
        if (isVisible) valueView.setText(value)
    }


    override fun onEvent(event: ChargeEvent) {
        when (event) {
            is ChargeEvent.ShowSignView -> showSignDialog(event.requestId)
            // SMS-related events go straight to the injected dialog controller. The loading flag
            // is passed as the cancelable value.
            ChargeEvent.AnimateErrorSmsCode -> signViewProvider.showError()
            is ChargeEvent.SetSmsViewLoading -> signViewProvider.setCancelable(event.isLoading)
            ChargeEvent.ShowAttemptsExceededButton -> signViewProvider.hideProgress()
            is ChargeEvent.StartPaymentPurposeFragment -> openPaymentFlow()
            // A missing charge shows an error message whose dismissal does nothing further.
            ChargeEvent.ChargeNotFound -> showMessage(
                title = getString(R.string.c2g_dialog_title),
                subtitle = getString(R.string.c2g_dialog_not_found)
            )

            is ChargeEvent.OnShareButtonClick -> {
                val event = event.dalnoMexInfo
                // Opens the document named and located by the event, with a page title taken from
                // its URL.
                showFailure(event.name, event.url)
            }
            is ChargeEvent.PrinteredFormDowloading -> handleProgress(
                event.isLoading,
                C2gLoadingType.COMMON
            )
            ChargeEvent.PrinteredFormError -> showToast()
        }
    }

    private fun showSignDialog(requestId: String) {
        // A sign error closes the dialog and asks for a new code. Cancelling just closes it. An
        // entered code is confirmed against the same requestId.
        val listener = object : SmsSignDialogController.SignViewListener {
            override fun onSignError(phoneNumber: String) {
                dialogFragment?.dismiss()
                viewModel.requestSmsCode()
            }

            override fun onSignCancelled(phoneNumber: String) {
                dialogFragment?.dismiss()
            }

            override fun onSmsCodeEntered(enterValue: String, phoneNumber: String) {
                viewModel.confirmSms(requestId, enterValue)
            }
        }
        // Codes are five digits long. The dialog is kept in dialogFragment so later stages can
        // close it.
        dialogFragment = signViewProvider.createSignDialog(
            requestSmsId = requestId,
            signViewListener = listener,
            pinCodeLength = 5
        )
        // The parent fragment manager hosts the dialog, with its class name as the tag.
        dialogFragment?.show(parentFragmentManager, dialogFragment?.javaClass?.name)
    }

    private fun showErrorScreen(message: String?) {
        // Closing the error message leaves the screen through the activity's back handling.
        showMessage(subtitle = message) {
            requireActivity().onBackPressed()
        }
    }


    private fun showFinalStage(state: ChargeViewState.FinalState, returnPoint: PaymentsScreen) {
        val charge = state.charge
        // Payer INN and full name are shown in the sheet only when the charge carries third-person
        // details.
        val hasThirdPerson = hasThirdPersonDetails(charge)

        // The amount comes from the amount getter, so an edited amount field wins over the charge
        // amount.
        val formattedAmount = MoneyFormatter.formatWithLabel(amount, "RUR", "-", true)
        var title: String
        var subTitle: String
        var bottomButtonTitle: String = ""
        var bottomButtonAction: ((SbpPaymentFinalStageView) -> Unit)? = null
        var primaryButtonAction: ((SbpPaymentFinalStageView) -> Unit)? = null
        var primaryButton: String = ""
        val topImage: Int
        var redirectUrl: Uri? = null


        // title, subTitle and topImage must be definitely assigned. Each ConfirmationStatus value
        // therefore needs a branch that sets them, or this won't compile.
        when (state.status) {
            ConfirmationStatus.Completed -> {
                topImage = R.drawable.ic_success
                title = getString(R.string.c2g_success_text)
                bottomButtonTitle = getString(R.string.c2g_ok_button)
                bottomButtonAction = { it.hide() }
                primaryButton = ""
                subTitle = ""
            }

            ConfirmationStatus.Failed, ConfirmationStatus.VerificationCodeFailed -> {
                title = getString(R.string.c2g_error_text)
                topImage = R.drawable.ic_error
                bottomButtonTitle = getString(R.string.c2g_ok_button)
                bottomButtonAction = { it.hide() }
                primaryButton = ""
                subTitle = ""
            }

            ConfirmationStatus.Pending -> {
                title = getString(R.string.c2g_complete_text)
                bottomButtonTitle = getString(R.string.c2g_ok_button)
                bottomButtonAction = { it.hide() }
                primaryButton = ""
                subTitle = ""
                // Pending has no image resource; zero is passed as the id.
                topImage = 0
            }

            ConfirmationStatus.VerificationCodeAbsTimeout -> {
                // The link's path is the charge's UIN, so following it opens this charge again.
                redirectUrl = Uri.Builder()
                    .scheme("Welrera")
                    .authority("c2gPaymentsFragment")
                    .appendPath(charge.uin)
                    .build()
                topImage = R.drawable.ic_error
                subTitle = getString(R.string.c2g_warning_text)
                bottomButtonTitle = getString(R.string.c2g_warning_button)
                // The main button closes the sheet and the waiting dialog, then follows the link.
                // The second button only closes the sheet.
                bottomButtonAction = {
                    it.hide()
                    confirmDialog?.dismiss()
                    openRedirect(redirectUrl)
                }
                primaryButtonAction = { it.hide() }
                primaryButton = getString(R.string.c2g_ok_button)
                title = ""

            }
        }
        // Clears every earlier dialog and result sheet so the new sheet is the only one on screen.
        dialogFragment?.dismiss()
        confirmDialog?.dismiss()
        progressDialog?.dismiss()
        finalStageView?.hide(false)

        finalStageView = SbpPaymentFinalStageView(requireContext()).Builder(
            imageResId = topImage,
            title = title,
            description = subTitle,
            amount = formattedAmount,
            phone = state.upno ?: "",
            phoneLabel = getString(R.string.c2g_upno_title),
            transactionNumberLabel = getString(R.string.c2g_aid_sum_title),
            bank = charge.uin ?: "",
            transactionNumber = state.trxId ?: "",
            brandName = if (hasThirdPerson) getString(R.string.c2g_payer_info_title, state.payerInn, state.payerFio) else "",
            fullName = charge.receiverName ?: "",
            bankLabel = getString(R.string.c2g_document_num_title),
            paymentPurpose = charge.paymentPurpose ?: "",
            mainActionText = bottomButtonTitle,
            secondButtonActionText = primaryButton,
            mainActionClickListener = bottomButtonAction,
            secondActionButtonClickListener = primaryButtonAction,
            actionButtons = listOf(
                SbpPaymentFinalStageView.ActionButton(
                    imageResId = R.drawable.ic_print_form,
                    text = getString(R.string.c2g_print_double),
                    onClickListener = { viewModel.requestDalnoMex() }
                )
            ),
            onDismissListener = { handleReturnPoint(returnPoint) },
            redirectUrl = redirectUrl?.toString() ?: "",

        ).buildAndShow()
    }


    private fun handleProgress(isLoading: Boolean, c2gLoadingType: C2gLoadingType) {
        // CHECK_C2G_PAYMENT uses the progress dialog, PAYMENT_ON_CONFIRMATION uses the waiting
        // dialog, and COMMON uses the blocking overlay.
        when (c2gLoadingType) {
            C2gLoadingType.CHECK_C2G_PAYMENT -> setProgressVisible(isLoading)
            C2gLoadingType.PAYMENT_ON_CONFIRMATION -> updateFinalStage(isLoading)
            C2gLoadingType.COMMON -> if (isLoading) binding.blockingProgress.show() else binding.blockingProgress.hide()
            else -> Unit
        }
    }

    private fun openRedirect(url: Uri?) {
        // The back stack is popped up to and including the entry point before the deep link opens.
        // A null URL does nothing.
        val navOptions =
            NavOptions.Builder().setPopUpTo(navigationDestinations.entryPointId(), true).build()
        url?.let { navigationManager.navigateToDeepLink(NavigationHelper.getNavController(this), it, navOptions) }
    }

    private fun updateFinalStage(isLoading: Boolean) {
        // Repeated loading states don't re-show a waiting dialog that is already on screen.
        if (confirmDialog?.isShowing == true && isLoading) return

        dialogFragment?.dismiss()
        // The waiting dialog is skipped once any message has been shown. Its button closes it and
        // goes to the entry point.
        if (isLoading && messageDialog == null) {
            confirmDialog?.showTextOnly(
                titleText = getString(R.string.c2g_waiting_payment_title),
                descriptionText = getString(R.string.c2g_waiting_payment_text),
                textButton = getString(R.string.c2g_confirm_switch_to_another)
            ) {
                it.dismiss()
                navigationManager.navigateTo(
                    this,
                    navigationDestinations.entryPointId(),
                    true
                )
            }
        } else confirmDialog?.dismiss()
    }

    private fun setProgressVisible(isLoading: Boolean) {
        if (isLoading) {
            progressDialog?.showWithDefaultIcon(getString(R.string.c2g_confirm_payment_loading))

        } else {
            progressDialog?.dismiss()
        }
    }

    private fun navigateToPayment(paymentPurpose: PaymentPurpose) {
        // Used only when no FragmentHost parent exists; the same purpose data goes to the purpose
        // screen as navigation arguments.
        val args = intentProvider.getPaymentPurposeArguments(paymentPurpose, TransactionType.None)
        val navigationCommand = NavigationCommand(
            navController = NavigationHelper.getNavController(this),
            destinationId = navigationDestinations.paymentPurposeId(),
            args = args,
        )
        navigationManager.navigate(navigationCommand)
    }


    private fun openPaymentFlow() {
        // The purpose fragment is created in both cases but used only when the parent can host it
        // directly.
        intentProvider.createPaymentPurposeFragment(paymentInfo, TransactionType.None).let {
            val current = parentFragment
            if (current is FragmentHost) current.attachFragment(it)
            else navigateToPayment(paymentInfo)
        }
    }

    fun bindBankAccount(bankAccount: SelectableBankAccount) {
        val bankAccountSelectorView = binding.bankAccountSelector
        bankAccountSelectorView.setAmount(
            sum = bankAccount.amount,
            subSumText = bankAccount.subSumText,
        )
        bankAccountSelectorView.setAccount(
            name = bankAccount.accountName,
            accountEnding = bankAccount.ending,
        )
        // The chevron is hidden; only the amount and the account name and ending are set.
        bankAccountSelectorView.setChevronVisible(false)
    }

    // The payment number is embedded in the document URL as "_N<digits>_"
    private fun extractPaymentNumber(url: String): String? {
        // For example, "form_N12345_x.pdf" gives "12345". A URL without the pattern gives null.
        return Regex("_N(\\d+)_").find(url)?.groupValues?.get(1)
    }

    private fun openPdf() {
        // Opens the fixed agreement document from string resources; it is reached only from the
        // footer link.
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.c2g_pdf_url),
            getString(R.string.c2g_pdf_toolbar_title),
            getString(R.string.c2g_pdf_page_title),
        )
    }

    private fun showFailure(name: String, url: String) {
        val paymentNumber = extractPaymentNumber(url)
        // A found number goes into the titled format, otherwise the default title is used.
        val pageTitle = paymentNumber?.let { getString(R.string.print_form_page_title, it) }
            ?: getString(R.string.print_form_default_page_title)
        pdfActivityProvider.openDocument(
            requireActivity(),
            url,
            name,
            pageTitle,
        )
        // The result sheet closes after the document viewer is opened.
        finalStageView?.hide()

    }

    private fun showToast() {
        // Shown when loading the printed form fails.
        Toast.makeText(
            requireContext(),
            R.string.print_form_error,
            Toast.LENGTH_LONG
        ).show()

    }


    private fun observeCommission() {
        viewModel.validationAmount.observe(viewLifecycleOwner) {
            // Only Valid and Invalid change the commission view; other results leave it as it is.
            when (it) {
                ValidationResult.Valid -> binding.commissionView.show()
                ValidationResult.Invalid -> binding.commissionView.hide()
                else -> Unit
            }
        }
    }

    fun showMessage(
        title: String? = null,
        subtitle: String? = null,
        callback: (() -> Unit)? = null
    ) {
        // Closes the sign and waiting dialogs first. Null title and subtitle fall back to the
        // cancel and default error texts.
        dialogFragment?.dismiss()
        confirmDialog?.dismiss()
        // Storing the dialog makes updateFinalStage stop showing the waiting dialog from now on.
        messageDialog = MessageDialogView(requireActivity()).Builder(
            imageResId = R.drawable.ic_error,
            title = MessageDialogView.Title(text = title ?: getString(R.string.c2g_cancel_payment)),
            description = subtitle ?: getString(R.string.c2g_default_error_text),
            mainActionText = getString(R.string.c2g_ok_button),
            mainActionClickListener = { it.dismiss() },
            onDismissListener = callback,
            imageResSbpId = R.drawable.bg_bottom_button
        ).buildAndShow()
    }

    companion object {
        private const val PARAMS = "PARAMS"

        fun createArgs(
            params: ChargeParams
        ): Bundle = bundleOf(PARAMS to params)
    }

}
