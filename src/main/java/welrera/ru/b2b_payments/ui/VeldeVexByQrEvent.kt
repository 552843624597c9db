/*
 * Events are sent once through sendEvent, while statuses overwrite the screen state. TaxDataFilled
 * and PurposeValidated are declared outside the sealed body but still extend it, so a when over
 * events must handle them as well.
 */
package welrera.ru.b2b_payments.ui

import welrera.ru.repository.newPayment.PaymentPurpose
import app.sbp.status.SbpTransactionStatus
import app.account.SelectableBankAccount as BankAccount
import result.PaymentResult
import validation.PaymentError
import welrera.ru.baseComponent.mvvm.ViewEvent

/**
 * One-off events of the B2B pay-by-QR screen.
 */
sealed class VeldeVexByQrEvent : ViewEvent {

    data class SelectBankAccount(val account: BankAccount) : VeldeVexByQrEvent()

    data class OperationStatus(
        val status: SbpTransactionStatus,
        val result: PaymentResult,
    ) : VeldeVexByQrEvent()

    /**
     * phone is the sign response's phone, or an empty string when the response has none.
     */
    data class ShowSignDialog(val phone: String) : VeldeVexByQrEvent()

    data object RequestCommission : VeldeVexByQrEvent()

    data class OpenPaymentDetails(val purposeInfo: PaymentPurpose) : VeldeVexByQrEvent()

    data class SetPurpose(val purpose: String) : VeldeVexByQrEvent()

    data class UpdatePurpose(val purpose: String) : VeldeVexByQrEvent()

    data class ShowError(val error: PaymentError) : VeldeVexByQrEvent()

    data object SignSuccess : VeldeVexByQrEvent()

    data object SignFailure : VeldeVexByQrEvent()

    data class SignError(val error: String?) : VeldeVexByQrEvent()
}

data class TaxDataFilled(
    val purpose: String,
    val taxAmount: String,
    val currency: String,
) : VeldeVexByQrEvent()

/**
 * error carries PaymentError.Purpose.name while the purpose is empty, and null once the purpose
 * check passes.
 */
data class PurposeValidated(val error: String? = null) : VeldeVexByQrEvent()
