/*
 * Gson-mapped result of confirming a C2B QR code, holding the confirm-operation id and transaction
 * id.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class C2BQrCodeConfirmResponse(
    @SerializedName("QrCodeConfirmOperationId")
    val qrCodeConfirmOperationId: String? = null,
    @SerializedName("TransactionId")
    val transactionId: String? = null
)
