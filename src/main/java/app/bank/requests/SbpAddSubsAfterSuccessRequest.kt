/*
 * Gson request body that adds a subscription using a QR code check operation id and an account.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName

data class SbpAddSubsAfterSuccessRequest(
    @SerializedName("QrCodeCheckOperationId")
    val qrCodeCheckOperationId: String,
    @SerializedName("BankAccountId")
    val bankAccountId: String
)
