/*
 * Gson request body carrying a transaction id and a nullable partial refund amount.
 */
package app.sbp3

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class SbpDemandRefundSmsRequest(
    /** Идентификатор транзакции */
    @SerializedName("TransactionId")
    val transactionId: String,
    /** Сумма для возврата */
    @SerializedName("PartialRefundAmount")
    val partialRefundAmount: BigDecimal?
)
