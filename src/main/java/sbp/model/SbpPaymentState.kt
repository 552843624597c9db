package sbp.model

import com.google.gson.annotations.SerializedName as c
import approval.ApprovalStatus
import java.io.Serializable

/**
 * Every field defaults to null, so callers must handle a missing id, QR code or status.
 */
data class SbpPaymentState(
    // идентификатор операции внутри СБП
    @c("PaymentId")
    val paymentId: String? = null,

    // СБП QR код
    @c("SbpQrcId")
    val sbpQrCodeId: String? = null,

    @c("Status")
    val status: ApprovalStatus? = null
) : Serializable
