/*
 * Payment identifiers OperationId, TrxId and Upno. All three are mutable, nullable and default to
 * null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class C2GPaymentDataDto(
    @SerializedName("OperationId")
    var operationId: String? = null,
    @SerializedName("TrxId")
    var trxId: String? = null,
    @SerializedName("Upno")
    var upno: String? = null)
