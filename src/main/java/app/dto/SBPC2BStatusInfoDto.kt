/*
 * Status info read with lowercase snake_case keys; for example, qr_confirm_oid fills
 * qrConfirmOperationId. status and error are plain strings, and every field is read-only and
 * nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SBPC2BStatusInfoDto(
    @SerializedName("sbpoperid")
    val sbpOperationId: String? = null,
    @SerializedName("qr_confirm_oid")
    val qrConfirmOperationId: String? = null,
    @SerializedName("qr_check_oid")
    val qrCheckOperationId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("error")
    val error: String? = null)
