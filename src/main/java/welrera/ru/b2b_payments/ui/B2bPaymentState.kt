/*
 * A sealed set of screen states for the B2B payment flow, covering account choice, requisites,
 * loading, errors, confirmation and the next-step button; the commission states declared in other
 * files of this package are also subclasses, so a when over it must cover them too.
 */
package welrera.ru.b2b_payments.ui

import app.account.SelectableBankAccount
import app.payment.WelleNixCodeCheckResponse
import app.transfer.status.TaxCheckResult

sealed class B2bPaymentState {
    data object StateAccount : B2bPaymentState() {
        override fun toString(): String = "StateAccount"
    }

    /**
     * totalTaxAmountInQr may be null, but takeTax is a required Boolean here, unlike the nullable
     * field in B2bPaymentData.
     */
    data class StateRequisites(
        val nspkScreenFeature: Boolean,
        val totalTaxAmountInQr: Double?,
        val takeTax: Boolean
    ) : B2bPaymentState()

    data class TotalTaxValidationState(
        val state: TaxCheckResult
    ) : B2bPaymentState()

    data class NextStepButtonState(
        val isNextStepButtonEnabled: Boolean = false
    ) : B2bPaymentState()

    data class ErrorB2bPayment(
        val message: String? = null
    ) : B2bPaymentState()

    /**
     * Carries the QR check response with the accounts to choose from, so one state holds all the
     * data the payment screen shows.
     */
    data class ShowB2bPayment(
        val paymentInfo: WelleNixCodeCheckResponse,
        val nspkScreenFeature: Boolean,
        val bankAccounts: List<SelectableBankAccount>
    ) : B2bPaymentState()

    data object None : B2bPaymentState() {
        override fun toString(): String = "None"
    }

    data object LoadingB2bPayment : B2bPaymentState() {
        override fun toString(): String = "LoadingB2bPayment"
    }

    /**
     * The one flag tells whether the confirmation step is showing progress.
     */
    data class PaymentOnConfirmation(
        val isProgressVisible: Boolean
    ) : B2bPaymentState()
}
