/*
 * Holds the JSON result of a QR-based SBP B2B status check; any key missing from the JSON leaves
 * its property null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpB2bByQrStatusInfoDto(

    @SerializedName("sbpoperid")
    val sbpOperationId: String? = null,

    @SerializedName("qr_confirm_oid")
    val qrConfirmOperationId: String? = null,

    @SerializedName("qr_check_oid")
    val qrCheckOperationId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("error")
    val error: String? = null,
)
