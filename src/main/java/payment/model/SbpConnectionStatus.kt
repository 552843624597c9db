/*
 * Gson-mapped reply to Me2MeApi.checkSbpConnection: whether SBP is connected and the user's banks,
 * either possibly null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpConnectionStatus(
    @SerializedName("IsSbpConnected")
    val isSbpConnected: Boolean?,
    @SerializedName("UserBanks")
    val userBanks: List<SbpParticipantResponse>?
)
