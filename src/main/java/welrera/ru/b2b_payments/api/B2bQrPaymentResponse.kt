package welrera.ru.b2b_payments.api

import com.google.gson.annotations.SerializedName

/**
 * Answer to the B2B QR payment calls: the phone the sign code went to, then the operation status.
 */
data class B2bQrPaymentResponse(
    @SerializedName("Phone")
    val phone: String? = null,

    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("Message")
    val message: String? = null,

    @SerializedName("TransactionId")
    val transactionId: String? = null,
)
