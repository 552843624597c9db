/*
 * Defines the closed set of events a payment screen's view can receive, each carrying only what
 * the view needs, such as an account, a request id for signing or a reject reason. Because the
 * base class is sealed, a when over it can be exhaustive. ShowNdsHelperText and ShowNdsInfoError
 * extend it from the same package.
 */
package welrera.ru.b2b_payments.ui

import app.account.SelectableBankAccount
import payments.wellenix.B2bByQrFinalViewData
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.repository.newPayment.PaymentPurpose
import app.sbp.status.SbpTransactionStatus
import app.transfer.status.TransferRejectReason

sealed class PaymentScreenEvent : ViewEvent {
    data class ShowAccount(
        val account: SelectableBankAccount,
    ) : PaymentScreenEvent()

    data class SetPaymentPurpose(
        val paymentPurpose: String
    ) : PaymentScreenEvent()

    data class ShowSignView(
        val requestId: String,
    ) : PaymentScreenEvent()

    /**
     * message defaults to null, so a notify can carry just the reject reason.
     */
    data class ShowNotify(
        val errorType: TransferRejectReason,
        val message: String? = null,
    ) : PaymentScreenEvent()

    data class ShowFinalTransactionStatusView(
        val transactionStatus: SbpTransactionStatus,
        val finalViewData: B2bByQrFinalViewData = B2bByQrFinalViewData()
    ) : PaymentScreenEvent()

    data class NextStepButtonEnabledEvent(
        val commissionLoading: Boolean = false
    ) : PaymentScreenEvent()

    data class ShowManuallyNdsHelper(
        val text: String
    ) : PaymentScreenEvent()

    data class StartPaymentPurposeFragment(
        val paymentPurpose: PaymentPurpose,
    ) : PaymentScreenEvent()

    data class SetSmsViewLoading(
        val isLoading: Boolean
    ) : PaymentScreenEvent()

    /**
     * Events without payload are data objects, so each send is the one shared instance.
     */
    data object ShowAttemptsExceededButton : PaymentScreenEvent()
    data object AnimateErrorSmsCode : PaymentScreenEvent()

}
