/*
 * Shows a B2B invoice payment form and keeps it in step with InvoiceViewModel. onState switches
 * between loading, form, error and exit-dialog screens, and onEvent handles one-off effects: NDS
 * figures, the final-status navigation and opening the payment purpose screen. The whole form is
 * set up in showInvoiceForm when a LoadedState arrives. User input flows back to the view model
 * through onAmountChanged, onNdsSelected, onManualNdsChanged, onDaysChanged, onPaymentSelected and
 * onValidationResult. loadingDialog is created there too, and the exit dialog, the error path and
 * the final-status path share it.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice

import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import app.ui.payment.PaymentFormBinding
import app.dialogs.MessageDialog
import app.diholder.DiHolder
import java.util.Calendar
import javax.inject.Inject
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.payments.common_payments.views.IPaymentPurposeNavigator
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.hideKeyboard
import welrera.ru.validators.base.ValidatorType
import navigation.NavigationCommand
import navigation.NavigationHelper
import app.payments.format.PaymentUtils
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import resources.DrawableResources
import resources.LayoutResources
import resources.StringResources
import resources.StyleResources
import app.talsavex.di.TalsaVexComponent2
import app.payments2.TransactionType
import text.mask.BaseTextWatcher

class InvoiceB2bPaymentFragment : MvvmFragment<InvoiceB2bEffect, InvoiceB2bViewState, InvoiceViewModel>(
    LayoutResources.INVOICE_B2B_PAYMENT
) {

    /**
     * Set in onPrepare and used only by openInvoicePdf to open the agreement document.
     */
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    /**
     * Builds either a ready payment purpose fragment or navigation arguments for it, depending on
     * how navigateToPaymentPurpose routes.
     */
    @Inject
    lateinit var navArgumentsProvider: PaymentFragmentFactory

    /**
     * Stays null until createLoadingDialog runs inside showInvoiceForm; every use goes through a
     * safe call, so earlier calls do nothing.
     */
    private var loadingDialog: MessageDialog? = null
    override fun getViewModelClass() = InvoiceViewModel::class.java

    val binding by viewBinding(PaymentFormBinding::bind)

    /**
     * Finds the component factory by the component's class name and throws IllegalStateException
     * if none is registered. The injection fills both lateinit fields, so it must happen before
     * they are read.
     */
    override fun onPrepare() {
        val registry = DiHolder.componentRegistry
        val factory = registry.factories[TalsaVexComponent2::class.java.name]
            ?: throw IllegalStateException("Factory for ${TalsaVexComponent2::class.java.name} not registered")
        (registry.createComponent(factory) as TalsaVexComponent2).injectInvoicePayment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.apply {
            with(toolbar){
                title  = getString(StringResources.TOOLBAR_TITLE)
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onEvent(event: InvoiceB2bEffect) {
        when (event) {
            is InvoiceB2bEffect.ShowNdsAmount -> updateFields(event)
            is InvoiceB2bEffect.ShowFinalTransactionStatus -> {
                val transactionId = event.transactionId
                // Only the presence of a last path segment is checked here; the deep link itself
                // is built from transactionId. A null qrcId, or one whose URI has no path
                // segments, leads to the fallback dialog.
                val qrcId = event.qrcId?.toUri()?.lastPathSegment
                if (qrcId != null) {
                    val uri = Uri.Builder()
                        .scheme("Welrera")
                        .authority("invoiceB2bFinalStatusFragment")
                        .appendPath(transactionId)
                        .build()
                    // The controller is taken first: onBackPressed removes this fragment at once.
                    val navController = findNavController()
                    // Leaves this screen and closes the loading dialog before following the deep
                    // link to the final status screen.
                    requireActivity().onBackPressed()
                    loadingDialog?.dismiss()
                    navController.navigate(uri)
                } else {
                    showFinalStage(getString(StringResources.FINAL_FALLBACK))
                }
            }
            is InvoiceB2bEffect.StartPaymentPurposeActivity -> navigateToPaymentPurpose(paymentPurpose = event.paymentPurpose)
            is InvoiceB2bEffect.ShowManuallyNdsHelper -> binding.primaryInput.helperText(event.text)
        }
    }

    /**
     * If the parent fragment implements IPaymentPurposeNavigator, it receives a ready fragment.
     * Otherwise the screen is opened through navigationManager by destination id. Both routes pass
     * TransactionType.None, and the chosen purpose comes back through observePaymentPurposeResult.
     */
    private fun navigateToPaymentPurpose(paymentPurpose: PaymentPurpose) {
        val currentFragment = parentFragment

        if (currentFragment is IPaymentPurposeNavigator) {
            currentFragment.openPaymentPurpose(
                navArgumentsProvider.createPaymentPurposeFragment(
                    paymentPurposeInfo = paymentPurpose,
                    paymentType = TransactionType.None
                )
            )
        } else {
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.from(this),
                    destinationId = welrera.ru.commonapp.R.id.paymentPurposeFragment,
                    args = navArgumentsProvider.getPaymentPurposeArguments(
                        paymentPurposeInfo = paymentPurpose,
                        paymentType = TransactionType.None
                    )
                )
            )
        }

    }

    /**
     * The NDS sum field is enabled or disabled only here; setupNdsAmountInput starts it disabled.
     */
    private fun updateFields(event: InvoiceB2bEffect.ShowNdsAmount) {
        binding.sumInput.editText.setText(event.totalTaxAmount)
        binding.sumInput.enable(event.isTotalTaxFieldEnabled)
        binding.primaryInput.helperText(event.text)
    }

    /**
     * The button only dismisses the dialog, but any dismissal runs onBackPressed. Closing this
     * dialog therefore always leaves the screen. A null text falls back to the default
     * description.
     */
    private fun showFinalStage(text: String?) {
        MessageDialogView(requireActivity()).Builder(
            imageResId = DrawableResources.FINAL_ICON,
            title = MessageDialogView.Title(getString(StringResources.FINAL_TITLE)),
            description = text ?: getString(StringResources.FINAL_DESCRIPTION),
            mainActionText = getString(StringResources.FINAL_BUTTON),
            mainActionClickListener = {
                it.dismiss()
            },
            onDismissListener = {
                requireActivity().onBackPressed()
            },
            imageResSbpId = DrawableResources.SBP_ICON
        ).show()
    }

    override fun onState(state: InvoiceB2bViewState) {
        when (state.screenState) {
            // NoneState changes nothing on screen.
            InvoiceB2bState.NoneState -> {}
            InvoiceB2bState.LoadingState -> {
                binding.blockingProgress.show()
            }
            is InvoiceB2bState.LoadedState -> {
                // The full form setup, including listeners and default values, runs again on every
                // LoadedState received.
                showInvoiceForm(state.screenState, state.data)
            }
            is InvoiceB2bState.ErrorState -> {
                showError(state.screenState)
            }
            is InvoiceB2bState.RegisterQrCodeState -> {
                showExitDialog()
            }
        }
    }

    private fun showInvoiceForm(state: InvoiceB2bState.LoadedState, data: InvoiceB2bPaymentData) {
        binding.blockingProgress.makeInvisible()
        // Order matters here. Validators are attached before the submit handler can use them. The
        // NDS sum field is disabled before any ShowNdsAmount can enable it. loadingDialog exists
        // before showExitDialog needs it. setDefaultDueDate and setupNdsSelector report initial
        // values to the view model at once.
        addAmountWatcher()

        applyValidators()
        binding.secondaryInput.editText.setText(state.fio)
        binding.secondaryInput.disable()

        binding.submitButton.setDebouncedClickListener {
            // setOf keeps insertion order, so the results come in the order purpose, amount, date,
            // NDS sum. map calls validateInput on every field without stopping at the first
            // failure, so each invalid field shows its own error.
            val validatedInputs = setOf(
                binding.primaryInput,
                binding.amountInput,
                binding.tertiaryInput,
                binding.sumInput
            ).toList().map { it.validateInput() }

            viewModel.onValidationResult(validatedInputs, readAmount())
        }

        setupAgreementLink()
        setupPaymentPurposeInput()
        setupDateInput()
        setupNdsAmountInput()
        createLoadingDialog()
        setDefaultDueDate()
        observePaymentPurposeResult()
        setupNdsSelector(data.nds)
        fillPaymentPurpose(data.paymentPurpose)
    }

    private fun observePaymentPurposeResult() {
        // On API 33 and up the typed getSerializable is used; older versions cast instead. In both
        // cases a missing or mistyped value reaches onPaymentSelected as null.
        setFragmentResultListener(PAYMENT_PURPOSE_REQUEST_KEY) { _, bundle ->
            val paymentPurposeResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(PAYMENT_PURPOSE_RESULT_KEY, PaymentPurpose::class.java)
            } else {
                bundle.getSerializable(PAYMENT_PURPOSE_RESULT_KEY) as? PaymentPurpose
            }
            viewModel.onPaymentSelected(paymentPurpose = paymentPurposeResult)
        }
    }

    private fun fillPaymentPurpose(paymentPurpose: String?) {
        // A null purpose clears the field rather than keeping any earlier text.
        binding.primaryInput.editText.setText(paymentPurpose ?: "")
    }

    private fun setupNdsSelector(ndsType: String?) {
        // The view model hears each user choice through onNdsSelected.
        binding.selectorView.setItems(items = buildNdsOptions(ndsType), onItemSelected = { viewModel.onNdsSelected(it) })

        if (ndsType != null) {
            // If ndsType matches the serverValue of no option, no option is selected.
            PaymentUtils.getNdsOptionsWithoutNone().firstOrNull { it.serverValue == ndsType }?.let { viewModel.onNdsSelected(it) }
        }
    }

    /**
     * With ndsType given, it returns copies of the options in which only those whose serverValue
     * equals ndsType are marked selected. With null, it returns the options exactly as
     * PaymentUtils provides them.
     */
    private fun buildNdsOptions(ndsType: String?) = ndsType?.let { s -> PaymentUtils.getNdsOptionsWithoutNone().map { it.copy(isSelected = it.serverValue == s) } } ?: PaymentUtils.getNdsOptionsWithoutNone()

    private fun setupPaymentPurposeInput() {
        binding.primaryInput.apply {

            helperText(getString(StringResources.PAYMENT_PURPOSE_HELPER))
            // The trailing icon of the purpose field only asks the view model to open payment
            // details.
            onTrailingIconClickListener = {
                viewModel.openPaymentDetails()
            }
        }
    }

    private fun addAmountWatcher() {
        binding.amountInput.editText.addTextChangedListener(object : BaseTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                // getMoneyValue can return null, for example on empty text, and that null is
                // passed on as is.
                viewModel.onAmountChanged(binding.amountInput.getMoneyValue())
            }
        })
    }

    private fun setupAgreementLink() {
        binding.apply {
            // LinkMovementMethod is required for the clickable span to receive taps. Only the
            // AGREEMENT_LINK part of the text opens the PDF.
            hintText.movementMethod = LinkMovementMethod.getInstance()
            val spannable = SpannableString(getString(StringResources.AGREEMENT_TEXT))
            spannable.setClickableLink(getString(StringResources.AGREEMENT_LINK)) {
                openInvoicePdf()
            }
            hintText.text = spannable
        }
    }

    private fun setupNdsAmountInput() {
        binding.sumInput.disable()
        // Every text change in the NDS sum field is forwarded as a manual NDS value.
        binding.sumInput.editText.setOnTextChangedListener { viewModel.onManualNdsChanged(it) }
    }

    private fun applyValidators() {
        binding.apply {
            // Validators are looked up by type in the view model's map; a missing entry gives a
            // null validator.
            primaryInput.setValidator(viewModel.validators[ValidatorType.PAYMENT_PURPOSE_VALIDATOR])
            amountInput.setValidator(viewModel.validators[ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR])
            tertiaryInput.setValidator(viewModel.validators[ValidatorType.B2B_INVOICE_CALENDAR_VALIDATOR])
            sumInput.setValidator(viewModel.validators[ValidatorType.NDS_AMOUNT_VALIDATOR])
        }
    }

    private fun createLoadingDialog() {
        // The dialog cannot be cancelled by the back key or by an outside tap. It is closed only
        // through the calls in this class or the dialog's own button.
        loadingDialog = MessageDialog(requireContext(), cancelable = false)
        loadingDialog?.setCanceledOnTouchOutside(false)
    }

    private fun showExitDialog() {
        // The check is false while loadingDialog is null, so nothing is shown before the dialog
        // exists. It also keeps the exit dialog from being shown a second time while it is open.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.showTextOnly(
                getString(StringResources.EXIT_DIALOG_TITLE),
                getString(StringResources.EXIT_DIALOG_MESSAGE),
                getString(StringResources.EXIT_DIALOG_BUTTON)
            ) {
                it.dismiss()
                findNavController().popBackStack()
            }
        }
    }

    private fun setDefaultDueDate() {
        val calendarInstance = Calendar.getInstance()
        // The default due date is three days ahead, e.g. the 10th becomes the 13th, with month
        // rollover handled by Calendar.
        calendarInstance.add(Calendar.DATE, 3)
        applyDueDate(calendarInstance)
    }

    private fun setupDateInput() {
        binding.apply {
            tertiaryInput.inputLayout.run {
                this.endIconMode = TextInputLayout.END_ICON_CUSTOM
                this.endIconDrawable = ResourcesCompat.getDrawable(
                    requireContext().resources,
                    DrawableResources.CALENDAR_ICON,
                    null
                )
                setEndIconTintMode(PorterDuff.Mode.MULTIPLY)
            }

            tertiaryInput.onTrailingIconClickListener = {
                showDatePicker()
            }
        }
    }

    /**
     * The picker opens on today and limits choices to today through today plus 89 days.
     */
    private fun showDatePicker() {
        val calendarInstance = Calendar.getInstance()
        val currentYear = calendarInstance.get(Calendar.YEAR)
        val currentMonth = calendarInstance.get(Calendar.MONTH)
        val currentDay = calendarInstance.get(Calendar.DAY_OF_MONTH)
        val minDate = calendarInstance.timeInMillis
        // For example, a picker opened on 1 January gets 31 March as its maximum in a non-leap
        // year.
        calendarInstance.add(Calendar.DATE, 89)
        val maxDate = calendarInstance.timeInMillis

        val datePickerDialog = createDatePickerDialog(currentYear, currentMonth, currentDay)


        datePickerDialog.datePicker.maxDate = maxDate
        datePickerDialog.datePicker.minDate = minDate
        datePickerDialog.show()
    }

    private fun openInvoicePdf() = pdfActivityProvider.openDocument(
        requireActivity(),
        getString(StringResources.PDF_TITLE),
        getString(StringResources.PDF_DESCRIPTION),
        getString(StringResources.PDF_FILE_NAME)
    )

    private fun createDatePickerDialog(
        currentYear: Int,
        currentMonth: Int,
        currentDay: Int
    ): DatePickerDialog {
        return DatePickerDialog(
            requireContext(),
            StyleResources.DATE_PICKER,
            { _, year, month, dayOfMonth ->
                val calendarInstance = Calendar.getInstance()
                // Calendar.set keeps the current time of day, and month is zero-based as the
                // picker reports it; applyDueDate then moves the time to the end of that day.
                calendarInstance.set(year, month, dayOfMonth)
                applyDueDate(calendarInstance)
            },
            currentYear, currentMonth, currentDay
        )
    }

    private fun applyDueDate(calendarInstance: Calendar) {
        val calendarNow = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1. Day 5 with MONTH 2 is shown as 05.03
        // followed by the four-digit year.
        val date = formatDate(
            calendarInstance[Calendar.DAY_OF_MONTH],
            calendarInstance[Calendar.MONTH] + 1,
            calendarInstance[Calendar.YEAR]
        )

        // This runs after formatting, so only the time changes; the displayed date stays the same.
        calendarInstance.setEndOfDay()
        binding.tertiaryInput.editText.setText(date)
        // Minutes from now until the end of the chosen day
        val diff = (calendarInstance.timeInMillis - calendarNow.timeInMillis) / 60000

        // Integer division truncates. At 21:00 today, choosing today gives 179 minutes, and the
        // default three days ahead gives 3 × 1440 + 179 = 4499.
        viewModel.onDaysChanged(diff)
    }

    /**
     * Milliseconds are left as they were, so the end time is 23:59:59 plus the original
     * milliseconds.
     */
    private fun Calendar.setEndOfDay() {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }

    private fun formatDate(day: Int, month: Int, year: Int): String {
        // String.format without a locale uses the default locale for the digits.
        return String.format("%02d.%02d.%04d", day, month, year)
    }

    private fun showError(error: InvoiceB2bState.ErrorState) {
        // Closes the shared loading dialog and the keyboard before the result dialog appears.
        // Leaving that dialog then exits the screen through showFinalStage.
        loadingDialog?.dismiss()
        requireActivity().currentFocus?.hideKeyboard()
        binding.blockingProgress.makeInvisible()
        showFinalStage(error.message)
    }

    private fun readAmount(): Double {
        // An unreadable or empty amount is sent for validation as 0.0.
        return binding.amountInput.getMoneyValue() ?: 0.0
    }

    companion object {
        /**
         * The listener only receives results posted under this request key that carry a
         * PaymentPurpose under the result key below.
         */
        private const val PAYMENT_PURPOSE_REQUEST_KEY = "REQUEST_PAYMENT_PURPOSE"
        private const val PAYMENT_PURPOSE_RESULT_KEY = "paymentPurposeInfo"
    }

}
