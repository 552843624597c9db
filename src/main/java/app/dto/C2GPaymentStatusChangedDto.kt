/*
 * Payment status-change payload keyed by OperationId, carrying the same TrxId and Upno keys as
 * C2GPaymentDataDto. IsSuccess and Status arrive as separate nullable fields, and ErrorText is
 * free text. Each field defaults to null.
 */
package app.dto

import app.sbp.status.ConfirmationStatus
import com.google.gson.annotations.SerializedName

data class C2GPaymentStatusChangedDto(
    @SerializedName("OperationId")
    val operationId: String? = null,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean? = null,
    @SerializedName("Status")
    val status: ConfirmationStatus? = null,
    @SerializedName("ErrorText")
    val errorText: String? = null,
    @SerializedName("Upno")
    val upno: String? = null,
    @SerializedName("TrxId")
    val trxId: String? = null
)
