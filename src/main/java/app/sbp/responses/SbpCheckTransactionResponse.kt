/*
 * Gson model of a transaction check reply; each field stays null when its JSON key is absent.
 */
package app.sbp.responses

import com.google.gson.annotations.SerializedName

data class SbpCheckTransactionResponse(
    @SerializedName("RequestId") var requestId: String? = null,
    @SerializedName("ClientPAM") var clientPAM: String? = null,
    @SerializedName("Commission") var commission: Double? = null,
)
