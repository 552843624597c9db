/*
 * Gson-mapped list of SBP participants, reusing SbpParticipantResponse; the list may be null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpParticipantListResponse(
    @SerializedName("Participants")
    val participants: List<SbpParticipantResponse>?
)
