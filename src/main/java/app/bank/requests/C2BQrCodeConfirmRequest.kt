/*
 * Gson request body confirming a C2B QR code operation; every field is nullable with a null
 * default.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class C2BQrCodeConfirmRequest(

    @SerializedName("BankAccountId")
    val bankAccountId: String? = null,

    @SerializedName("QrCodeCheckOperationId")
    val qrCodeCheckOperationId: String? = null,

    @SerializedName("Amount")
    val amount: Double? = null
)
