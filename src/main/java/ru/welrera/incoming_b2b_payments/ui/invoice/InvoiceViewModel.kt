/*
 * Drives creation of an incoming B2B payment QR code. On construction it loads B2B limits, feeds
 * them to the amount validator and sets a loaded or error state. UI handlers mutate one shared
 * payment-data object and push display effects. When the view reports validation without errors,
 * the request is sent and its result arrives as a final-status effect.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice

import app.account.NdsSelectableItem
import app.account.SbpPaymentLimits
import androidx.lifecycle.MutableLiveData
import ixdabex.SubtractTaxCalculator
import ixdabex.TaxCalculator
import b2b.RegisterWelleNixCodeRequest
import app.bankservices.api.BankServicesSource
import paymentsapi.ObdatorInfo
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem
import welrera.ru.repository.newPayment.PaymentPurpose
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.parseDouble
import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.ValidatorDelegate
import welrera.ru.validators.base.ValidatorType
import app.payments.format.PaymentPurposeFormatter
import ru.welrera.core.network.error.ApiError
import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi
import app.resources2.AmountRangeValidator
import app.resources2.ManualModeValidator

class InvoiceViewModel(
    private val iCompanyInfoProvider: ObdatorInfo,
    private val talsaVexPaymentsApi: TalsaVexPaymentsApi,
    private val limitsRepository: BankServicesSource,
) : BaseViewModel<InvoiceB2bEffect, InvoiceB2bViewState>() {
    /**
     * Resolved once, on first access; handlers then mutate this instance in place, and
     * updateState's copy() keeps the same data reference inside the state.
     */
    private val stateLazy = lazy { getState().value?.data ?: InvoiceB2bPaymentData() }
    private val currentData by stateLazy
    private val amountConverter: TaxCalculator = SubtractTaxCalculator()

    /**
     * The amount and tax entries are later cast to AmountRangeValidator and ManualModeValidator,
     * so the registered types must match.
     */
    private val validatorsHolder = ValidatorDelegate(
        ValidatorType.PAYMENT_PURPOSE_VALIDATOR,
        ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR,
        ValidatorType.B2B_INVOICE_CALENDAR_VALIDATOR,
        ValidatorType.NDS_AMOUNT_VALIDATOR
    )
    val validators by validatorsHolder

    init {
        loadLimits()
    }

    // Tax is sent when the net amount is non-zero, or when it is zero with the zero-rate NDS selected
    private fun isNdsZero() = (amountValue != 0.0 || (amountValue == 0.0 && currentData.nds == "Nds0InAmount"))

    private val paymentRequest: PaymentPurposeFormatter
        get() = PaymentPurposeFormatter(
            initialPaymentPurpose = currentData.paymentPurpose ?: "",
            amount = currentData.amount,
            nds = currentData.nds,
            totalTaxAmount = currentData.totalTaxAmount
        )

    fun getPaymentDraft(): PaymentPurpose {
        return paymentRequest.buildPaymentRequest()
    }

    /**
     * In "Manually" mode this is the typed tax; otherwise it is computed from the amount. Going
     * through toString() keeps the decimal text, so 100.1 becomes exactly 100.1, not the double's
     * binary expansion.
     */
    private val amountValue: Double?
        get() = if (currentData.nds == "Manually")
            currentData.totalTaxAmount
        else amountConverter.subtractTax(
            amount = currentData.amount.toString().toBigDecimal(),
            ndsType = currentData.nds
        ).toDouble()

    private fun loadLimits() {
        limitsRepository.getServices()
            .applySingleSchedulers()
            .subscribe(
                { dto ->
                    if (dto.b2B == null) {
                        // A response without B2B limits counts as a failure, shown with no
                        // message.
                        updateState(getState()) { copy(screenState = InvoiceB2bState.ErrorState()) }
                    } else {
                        applyAmountLimits(dto.b2B)
                        updateState(getState()) { copy(screenState = InvoiceB2bState.LoadedState(iCompanyInfoProvider.name)) }
                    }
                },
                { updateState(getState()) { copy(screenState = InvoiceB2bState.ErrorState((it as? ApiError)?.getUserFriendlyMessage())) } }
            )
            .attach()
    }

    /**
     * Lifetime falls back to 0 when no days were chosen, and the tax total is sent only when
     * takeTax is true. doOnSubscribe switches to RegisterQrCodeState before the call; success
     * keeps that state and only emits the effect.
     */
    private fun registerQrCode(amount: Double) {
        talsaVexPaymentsApi.registerQrCode(
            RegisterWelleNixCodeRequest(
                amount = amount,
                lifetime = currentData.validUntilDate ?: 0,
                paymentPurpose = getPaymentDraft().fullPurpose,
                takeTax = isNdsZero(),
                totalTaxAmount = if (isNdsZero()) amountValue else null
            )
        )
            .applyObservableSchedulers()
            .doOnSubscribe { updateState(getState()) { copy(screenState = InvoiceB2bState.RegisterQrCodeState) } }
            .subscribe(
                { sendEvent(InvoiceB2bEffect.ShowFinalTransactionStatus(it.payload, it.qrcId, it.expireDate, it.transactionId)) },
                { updateState(getState()) { copy(screenState = InvoiceB2bState.ErrorState((it as? ApiError)?.getUserFriendlyMessage())) } }
            )
            .attach()
    }

    private fun updateFormState() {
        val nonEditableEndOfPurpose = getPaymentDraft().nonEditableEndOfPurpose
        // Shows amountValue, so "Manually" mode echoes the typed tax; the field is editable only
        // in that mode.
        val textAmount = MoneyFormatter.formatForEditText(amountValue)
        val canEditTax = currentData.nds == "Manually"
        sendEvent(InvoiceB2bEffect.ShowNdsAmount(nonEditableEndOfPurpose, textAmount, canEditTax))
    }

    private fun applyAmountLimits(limits: SbpPaymentLimits?) {
        (validators.getValidator(ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR) as AmountRangeValidator)
            .apply {
                // Missing bounds fall back to 0.0.
                minAmount = limits?.min ?: 0.0
                maxAmount = limits?.max ?: 0.0
                confirmationRequired = true
            }
    }

    private fun updateNdsValidator() {
        (validators.getValidator(ValidatorType.NDS_AMOUNT_VALIDATOR) as ManualModeValidator).mode = currentData.nds
    }

    private fun updateState(
        data: MutableLiveData<InvoiceB2bViewState>,
        transform: InvoiceB2bViewState.() -> InvoiceB2bViewState
    ) {
        // Transforms the current value, or a default state while the LiveData is empty, and writes
        // it back with setValue, which must run on the main thread.
        data.value = data.value?.let(transform) ?: InvoiceB2bViewState().let(transform)
    }

    fun onNdsSelected(nds: SelectableItem) {
        currentData.nds = (nds as NdsSelectableItem).serverValue
        // nds is set first so amountValue uses the new rate; on switching to "Manually",
        // amountValue returns totalTaxAmount itself, so the previous rate's tax stays as the start
        // value.
        currentData.totalTaxAmount = amountValue
        updateFormState()
        updateNdsValidator()
    }

    fun onValidationResult(validationResult: List<ValidationResult>, amount: Double) {
        // An empty list also passes; the registered amount is the one given here, not
        // currentData.amount.
        if (validationResult.none { it is ValidationResult.ErrorValidation }) {
            registerQrCode(amount)
        }
    }

    fun onAmountChanged(amount: Double?) {
        // Null counts as 0.0; only the displayed tax is refreshed, totalTaxAmount is not
        // recomputed.
        currentData.amount = amount ?: 0.0
        updateFormState()
    }

    fun onPaymentSelected(paymentPurpose: PaymentPurpose?) {
        currentData.paymentPurpose = paymentPurpose?.purpose
    }

    fun onManualNdsChanged(nds: String) {
        // Drops everything from the ruble sign on, so "1200₽" parses as 1200; outside "Manually"
        // the value is ignored.
        val amount = nds.substringBefore("₽").parseDouble()
        if (currentData.nds == "Manually") {
            currentData.totalTaxAmount = amount
            sendEvent(InvoiceB2bEffect.ShowManuallyNdsHelper(getPaymentDraft().nonEditableEndOfPurpose))
        }
    }

    fun onDaysChanged(days: Long){
        // Becomes the QR lifetime; toInt keeps only the low 32 bits of larger values.
        currentData.validUntilDate = days.toInt()
    }

    fun openPaymentDetails() {
        sendEvent(InvoiceB2bEffect.StartPaymentPurposeActivity(getPaymentDraft()))
    }
}
