/*
 * Keeps the payment being built in private fields. loadQr seeds them from the QR check and the
 * first B2B account, and the input handlers overwrite them as the user edits. paymentRequest reads
 * them at the moment a call is made, so the last value written wins. Results reach the view by
 * setStatus, which replaces the single state value, and by sendEvent for one-off events. loadQr
 * must succeed first, because onNextStepClicked and confirmPayment return without doing anything
 * while selectedAccount is null.
 */
package welrera.ru.b2b_payments.ui

import app.account.TransferType
import app.payment.WelleNixCodeCheckResponse
import welrera.ru.repository.newPayment.PaymentPurpose
import app.sbp.status.SbpTransactionStatus
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.account.SelectableBankAccount as BankAccount
import app.account.toSelectableBankAccount
import app.account.NdsSelectableItem
import qr.QrPaymentInfo
import result.PaymentResult
import validation.PaymentError
import validation.TaxAmountValidationResult
import welrera.ru.b2b_payments.api.B2bQrPaymentRequest
import welrera.ru.b2b_payments.api.B2bQrPaymentResponse
import welrera.ru.b2b_payments.api.IB2bPaymentsApi
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.validators.base.ValidatorSet
import welrera.ru.validators.base.ValidatorType
import welrera.ru.repository.bankaccounts.datamodel.BankAccount as SbpBankAccount

/**
 * Drives the B2B pay-by-QR screen: loads the QR and the payer accounts, keeps the entered
 * amount, purpose and NDS, and runs the sign and confirm calls.
 */
class VeldeVexByQrViewModel(
    private val paymentsApi: IB2bPaymentsApi,
    private val sbpBankAccountsApi: ISbpBankAccountsApi,
) : BaseViewModel<VeldeVexByQrEvent, VeldeVexByQrState>() {

    val validatorsProvider = ValidatorSet(
        ValidatorType.PAYMENT_PURPOSE_VALIDATOR,
        ValidatorType.B2B_BY_QR_AMOUNT_VALIDATOR
    )

    /**
     * Stays null until loadQr succeeds, so the later reads of its operation id, tax, legal name
     * and redirect URL give null before then.
     */
    private var qrInfo: WelleNixCodeCheckResponse? = null
    private var accounts: List<BankAccount> = emptyList()
    private var selectedAccount: BankAccount? = null
    private var amount: Double = 0.0
    /**
     * null means no tax. The text-based setters keep the old value when the text does not parse,
     * except onTaxAmountChanged, which stores null.
     */
    private var taxAmount: Double? = null
    private var purpose: String? = null
    private var ndsItem: NdsSelectableItem? = null

    /**
     * Builds a fresh state holding only this status, so nothing from an earlier Loaded or
     * FormShown is carried over.
     */
    private fun setStatus(status: QrPaymentStatus) {
        getState().value = VeldeVexByQrState(status)
    }

    fun loadQr(qrId: String?) {
        // Null and empty ids both end here with a message-less Error, before any request is made.
        if (qrId.isNullOrEmpty()) {
            setStatus(QrPaymentStatus.Error())
            return
        }
        setStatus(QrPaymentStatus.Loading)
        // Emits once both requests succeed. If either fails, the error branch runs and none of the
        // fields below are touched.
        Single.zip(
            paymentsApi.getPaymentInfoById(qrId),
            sbpBankAccountsApi.getAccountsForSbpPayments(TransferType.B2B),
            BiFunction { info: WelleNixCodeCheckResponse, list: List<SbpBankAccount> -> info to list }
        )
            .applySingleSchedulers()
            .subscribe({ (info, list) ->
                qrInfo = info
                // Only the first account gets true, so three accounts map to true, false, false.
                // selectedAccount below picks that same first account.
                accounts = list.mapIndexed { index, account -> account.toSelectableBankAccount(index == 0) }
                amount = info.amount ?: 0.0
                taxAmount = info.totalTaxAmount
                purpose = info.paymentPurpose
                selectedAccount = accounts.firstOrNull()
                if (accounts.isEmpty()) {
                    // The form needs a payer account to start from.
                    setStatus(QrPaymentStatus.Error())
                } else {
                    // isSbpConnected is passed as true on every successful load.
                    setStatus(
                        QrPaymentStatus.Loaded(
                            paymentInfo = QrPaymentInfo(
                                purpose = info.paymentPurpose,
                                tspName = info.brandName,
                                recipient = info.legalName,
                                amount = info.amount,
                                withNds = info.takeTax,
                                taxAmount = info.totalTaxAmount,
                            ),
                            accounts = accounts,
                            isSbpConnected = true,
                        )
                    )
                }
            }, { error ->
                setStatus(QrPaymentStatus.Error(error.message))
            })
            .let { attach(it) }
    }

    /**
     * Keeps the values the commission depends on and updates the commission and the next button.
     */
    fun requestCommission(amount: Double, purpose: String, taxAmount: String) {
        this.amount = amount
        // An empty purpose keeps the earlier one, so the button check below can still pass with
        // the QR's own purpose.
        if (purpose.isNotEmpty()) this.purpose = purpose
        // A comma is accepted as the decimal mark, so "12,50" becomes 12.5. Text that still does
        // not parse, such as "", keeps the previous taxAmount.
        this.taxAmount = taxAmount.replace(',', '.').toDoubleOrNull() ?: this.taxAmount
        // true is always passed here, so the CommissionUnavailable branch is not reached from this
        // call.
        calculateCommission(true, amount)
        // The state ends on this status. Amount 100.0 with purpose "Rent" enables the button,
        // while amount 0.0 disables it whatever the purpose.
        setStatus(QrPaymentStatus.NextButtonState(amount > 0.0 && !this.purpose.isNullOrEmpty()))
    }

    /**
     * B2B payments by QR carry no commission of their own here; a non-zero amount shows the notice
     * that the bank's tariff applies, a zero amount clears it.
     */
    fun calculateCommission(isAllowed: Boolean, amount: Double) {
        // Branch order matters: a zero or negative amount clears even when isAllowed is false.
        // (false, 0.0) gives CommissionCleared and (false, 50.0) gives
        // CommissionUnavailable(false).
        when {
            amount <= 0.0 -> setStatus(CommissionCleared)
            !isAllowed -> setStatus(CommissionUnavailable(isAllowed))
            else -> setStatus(CommissionNotice)
        }
    }

    fun onAmountChanged(value: Double?) {
        // A cleared field counts as 0.0. The tax is recomputed only after an NDS rate has been
        // picked.
        amount = value ?: 0.0
        ndsItem?.let { fillTax(it) }
    }

    fun onTaxAmountChanged(value: String) {
        val tax = value.replace(',', '.').toDoubleOrNull()
        taxAmount = tax
        // With amount 100.0: "" or "abc" gives EmptyNds, "150,5" gives MoreAvailableAmount, and
        // "100" gives Success, since equality passes.
        val result = when {
            tax == null -> TaxAmountValidationResult.EmptyNds
            tax > amount -> TaxAmountValidationResult.MoreAvailableAmount
            else -> TaxAmountValidationResult.Success
        }
        setStatus(QrPaymentStatus.TaxAmountValidation(result))
    }

    fun onNdsSelected(item: SelectableItem) {
        // Items of any other SelectableItem type are ignored and leave the previous rate in place.
        val nds = item as? NdsSelectableItem ?: return
        ndsItem = nds
        fillTax(nds)
    }

    /**
     * NDS is included in the amount: tax = amount * rate / (1 + rate), rate being a fraction,
     * rounded to kopecks.
     */
    private fun fillTax(nds: NdsSelectableItem) {
        // Amount 1200.0 at rate 0.2 gives 1200*0.2/1.2 = 200.0. Amount 100.0 at 0.2 gives 16.666…,
        // times 100 rounds to 1667, so 16.67. A rate of 0 gives 0.0.
        val tax = Math.round(amount * nds.id / (1.0 + nds.id) * 100.0) / 100.0
        taxAmount = tax
        // tax.toString() is Kotlin's Double text with a dot, such as 200.0 or 16.67, not a fixed
        // two decimals. Currency falls back to "RUR" until an account is selected.
        sendEvent(
            TaxDataFilled(
                purpose = purpose.orEmpty(),
                taxAmount = tax.toString(),
                currency = selectedAccount?.currency ?: "RUR",
            )
        )
    }

    fun onPaymentPurposeClicked() {
        // Only the purpose is filled in. The other two PaymentPurpose arguments are passed empty.
        sendEvent(VeldeVexByQrEvent.OpenPaymentDetails(PaymentPurpose("", purpose.orEmpty(), "")))
    }

    fun onPaymentPurposeSelected(payment: PaymentPurpose?) {
        // A null selection, or one without a purpose, changes nothing and sends no event.
        val value = payment?.purpose ?: return
        purpose = value
        sendEvent(VeldeVexByQrEvent.UpdatePurpose(value))
    }

    fun onBankAccountSelectorClicked() {
        setStatus(QrPaymentStatus.AccountSelection)
    }

    fun onBankAccountSelected(account: BankAccount) {
        selectedAccount = account
        sendEvent(VeldeVexByQrEvent.SelectBankAccount(account))
        // The values come from the QR, not from the entered tax. Before loadQr succeeds this is
        // FormShown(null, false).
        setStatus(QrPaymentStatus.FormShown(qrInfo?.totalTaxAmount, qrInfo?.takeTax ?: false))
    }

    /**
     * Checks the form, then asks for the payment to be signed.
     */
    fun onNextStepClicked(values: List<Any?>, taxAmountText: String) {
        val account = selectedAccount ?: return
        if (purpose.isNullOrEmpty()) {
            // PurposeValidated marks the field with the error name, and ShowError drives the
            // banner.
            sendEvent(PurposeValidated(PaymentError.Purpose.name))
            sendEvent(VeldeVexByQrEvent.ShowError(PaymentError.Purpose))
            return
        }
        sendEvent(PurposeValidated(null))
        // Every form field must hold a value before the payment is sent.
        if (values.any { it == null || it.toString().isEmpty() }) return
        // availableBalance is preferred, then balance, then 0.0. Amount 500.0 against
        // availableBalance 300.0 is refused even if balance is 1000.0, while an amount equal to
        // the chosen balance passes.
        if (amount > (account.availableBalance ?: account.balance ?: 0.0)) {
            sendEvent(VeldeVexByQrEvent.ShowError(PaymentError.InsufficientMoney))
            return
        }
        // The field's text wins when it parses. Otherwise the value left by the last handler is
        // sent.
        taxAmount = taxAmountText.replace(',', '.').toDoubleOrNull() ?: taxAmount
        // A null smsCode makes this the sign request. A failure replaces the screen status with
        // Error, whereas confirmPayment reports failures as a SignError event.
        paymentsApi.createPayment(paymentRequest(account, null))
            .applySingleSchedulers()
            .subscribe({ response ->
                sendEvent(VeldeVexByQrEvent.ShowSignDialog(response.phone.orEmpty()))
            }, { error ->
                setStatus(QrPaymentStatus.Error(error.message))
            })
            .let { attach(it) }
    }

    fun confirmPayment(phone: String, amount: Double, code: String) {
        val account = selectedAccount ?: return
        // The passed amount replaces the stored one before the request is built, so both the
        // request and the result carry it.
        this.amount = amount
        paymentsApi.confirmPayment(paymentRequest(account, code))
            .applySingleSchedulers()
            .subscribe({ response ->
                sendEvent(VeldeVexByQrEvent.SignSuccess)
                // SignSuccess is sent before OperationStatus. The status text goes to fromCode as
                // received, possibly null.
                sendEvent(
                    VeldeVexByQrEvent.OperationStatus(
                        SbpTransactionStatus.fromCode(response.status),
                        response.toResult(account)
                    )
                )
            }, { error ->
                sendEvent(VeldeVexByQrEvent.SignError(error.message))
            })
            .let { attach(it) }
    }

    fun onSignCanceled() {
        setStatus(QrPaymentStatus.CancelDialog(false))
    }

    /**
     * Reads the current fields at call time. qrCodeCheckOperationId is null if loadQr never
     * succeeded.
     */
    private fun paymentRequest(account: BankAccount, code: String?) = B2bQrPaymentRequest(
        bankAccountId = account.id,
        qrCodeCheckOperationId = qrInfo?.qrCodeCheckOperationId,
        amount = amount,
        taxAmount = taxAmount,
        paymentPurpose = purpose,
        smsCode = code,
    )

    /**
     * Inside this extension, amount, taxAmount and purpose are the view model's fields, while
     * message and transactionId are the response's. message falls back to the QR's redirect URL
     * when the response has none.
     */
    private fun B2bQrPaymentResponse.toResult(account: BankAccount) = PaymentResult(
        amount = amount,
        message = message ?: qrInfo?.redirectUrl,
        sender = account.accountName,
        requisites = qrInfo?.legalName,
        ndsAmount = taxAmount,
        ndsType = ndsItem?.serverValue,
        comment = purpose,
        transactionId = transactionId,
    )
}
