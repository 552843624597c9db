package app.sbp3

import java.math.BigDecimal

/**
 * transactionId is always required; partialRefundAmount may be null.
 */
data class SbpDemandRefundSmsRequest(
    /** Идентификатор транзакции */
    @F1.c("TransactionId")
    val transactionId: String,
    /** Сумма для возврата */
    @F1.c("PartialRefundAmount")
    val partialRefundAmount: BigDecimal?
)
