/*
 * Each status stands alone as the whole screen state. The view model wraps one status at a time in
 * a new VeldeVexByQrState, so setting NextButtonState, for example, drops the Loaded data that was
 * set before it. The commission statuses are top-level but still extend the sealed class, so a
 * when over QrPaymentStatus must cover them too.
 */
package welrera.ru.b2b_payments.ui

import app.account.SelectableBankAccount as BankAccount
import qr.QrPaymentInfo
import validation.TaxAmountValidationResult

/**
 * Statuses the B2B pay-by-QR screen renders. The commission statuses follow the class.
 */
sealed class QrPaymentStatus {

    data object Idle : QrPaymentStatus()

    data object Loading : QrPaymentStatus()

    /**
     * message stays null for an empty QR id or an empty account list. It carries the Throwable's
     * message when a call fails.
     */
    data class Error(val message: String? = null) : QrPaymentStatus()

    data class Loaded(
        val paymentInfo: QrPaymentInfo,
        val accounts: List<BankAccount>,
        val isSbpConnected: Boolean,
    ) : QrPaymentStatus()

    data object AccountSelection : QrPaymentStatus()

    data class FormShown(
        val totalTaxAmountInQr: Double?,
        val takeTax: Boolean,
    ) : QrPaymentStatus()

    data class CancelDialog(val showDialog: Boolean) : QrPaymentStatus()

    data class NextButtonState(val isEnabled: Boolean = false) : QrPaymentStatus()

    data class TaxAmountValidation(val result: TaxAmountValidationResult) : QrPaymentStatus()
}

data class CommissionLoaded(
    val commission: Double?,
    val isCommissionValidationError: Boolean = false,
) : QrPaymentStatus()

data object CommissionNotice : QrPaymentStatus()

data class CommissionUnavailable(val isAllowed: Boolean) : QrPaymentStatus()

data object CommissionCleared : QrPaymentStatus()
