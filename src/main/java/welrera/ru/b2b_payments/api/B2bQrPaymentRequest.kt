package welrera.ru.b2b_payments.api

import com.google.gson.annotations.SerializedName

/**
 * Body of the B2B QR payment calls. Without smsCode it asks for the payment to be signed; with it,
 * it confirms the signed payment. Field names follow the C2B confirm request of the tree.
 */
data class B2bQrPaymentRequest(
    @SerializedName("BankAccountId")
    val bankAccountId: String? = null,

    @SerializedName("QrCodeCheckOperationId")
    val qrCodeCheckOperationId: String? = null,

    @SerializedName("Amount")
    val amount: Double? = null,

    @SerializedName("TaxAmount")
    val taxAmount: Double? = null,

    @SerializedName("PaymentPurpose")
    val paymentPurpose: String? = null,

    @SerializedName("SmsCode")
    val smsCode: String? = null,
)
