/*
 * Holds an SBP operation's state as read by Gson; every field is nullable and defaults to null, so
 * absent keys stay null.
 */
package sbp.model

import com.google.gson.annotations.SerializedName
import approval.ApprovalStatus
import java.io.Serializable

data class SbpPaymentState(
    // идентификатор операции внутри СБП
    @SerializedName("PaymentId")
    val paymentId: String? = null,

    // СБП QR код
    @SerializedName("SbpQrcId")
    val sbpQrCodeId: String? = null,

    @SerializedName("Status")
    val status: ApprovalStatus? = null
) : Serializable
