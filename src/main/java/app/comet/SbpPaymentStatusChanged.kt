/*
 * Comet payload whose public "Data" field holds the nullable payment status change.
 */
package app.comet

import app.dto.SbpPaymentStatusChangedCometDto
import com.google.gson.annotations.SerializedName

class SbpPaymentStatusChanged : BasePayload() {
    @SerializedName("Data")
    val data: SbpPaymentStatusChangedCometDto? = null
}
