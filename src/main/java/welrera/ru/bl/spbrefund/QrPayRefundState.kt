/*
 * Holds one immutable snapshot of a QR-pay refund: SMS confirmation stage, the result of loading
 * transaction info, the count of wrong codes, the pending SMS request id, the refund sum and an
 * optional warning.
 */
package welrera.ru.bl.spbrefund

import app.sbp3.SbpRefundInfoResponse
import java.math.BigDecimal

data class QrPayRefundState(
    val smsState: SmsState,
    val transactionState: TransactionState,
    val incorrectSmsTryCounter: Int,
    val smsRequestId: String?,
    val sumForRefund: BigDecimal,
    val warning: Throwable?
) {

    enum class SmsState {
        NOT_REQUESTED,
        REQUESTING,
        WAITING_FOR_CODE,
        CONFIRMING,
        CONFIRMED,
        INVALIDATED
    }

    sealed class TransactionState {
        object Empty: TransactionState()
        class Loaded(
            val transactionInfo: SbpRefundInfoResponse
        ): TransactionState()
        class Failure(
            private val throwable: Throwable
        ): TransactionState()

        override fun toString(): String {
            /**
             * Gives just the subtype name, so Loaded and Failure never put their payload into
             * string output; the non-null assertion holds because every subtype is a named class.
             */
            return this::class.simpleName!!
        }
    }

}
