/*
 * Holds the result of an action as read by Gson. Every field carries @Expose, so all fields are
 * kept even when Gson is set to skip unannotated fields.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves its field null, or leaves
 * code at 0. transactionId and status also accept the capitalised keys TransactionID and Status.
 */
data class ActionResultDto(
    @Expose @SerializedName("action") var action: String? = null,
    @Expose @SerializedName("code") val code: Int = 0,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("ErrorType") var errorType: String? = null,
    @Expose @SerializedName(value = "transactionId", alternate = ["TransactionID"]) val transactionId: String? = null,
    @Expose @SerializedName("paymentType") var paymentType: String? = null,
    @Expose @SerializedName(value = "status", alternate = ["Status"]) val status: String? = null,
    @Expose @SerializedName("docId") var docId: String? = null,
    @Expose @SerializedName("docType") var docType: String? = null,
    @Expose @SerializedName("payrollId") var payrollId: String? = null
) {}
