/*
 * Carries the detail fields nested under Data in a LastError, one property per JSON key, each
 * marked @Expose.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so declineInfo, action, errorType and message are read only
 * under those lowercase names. arrestedAccountCurrency is the one non-nullable property and is a
 * Boolean.
 */
data class LastErrorData(
    @Expose
    @SerializedName("Enabled")
    val enabled: String?,
    @Expose
    @SerializedName("From")
    val from: String?,
    @Expose
    @SerializedName("To")
    val to: String?,
    @Expose
    @SerializedName("declineInfo")
    val declineInfo: String?,
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("errorType")
    val errorType: String?,
    @Expose
    @SerializedName("ArrestedAccountNumber")
    val arrestedAccountNumber: String?,
    @Expose
    @SerializedName("ArrestedAccountName")
    val arrestedAccountName: String?,
    @Expose
    @SerializedName("ArrestedSum")
    val arrestedSum: String?,
    @Expose
    @SerializedName("ArrestedAccountCurrency")
    val arrestedAccountCurrency: Boolean,
    @Expose
    @SerializedName("message")
    val message: String?
)
