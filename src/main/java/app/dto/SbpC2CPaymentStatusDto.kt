/*
 * Holds the JSON status of an SBP C2C payment; the "error" key is read into message, not a field
 * named error.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class SbpC2CPaymentStatusDto(

    @SerializedName("sbpoperid")
    val sbpOperationId: String? = null,

    @SerializedName("oid")
    val operationId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("error")
    val message: String? = null,

    )
