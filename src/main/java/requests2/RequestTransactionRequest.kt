package requests2

import com.google.gson.annotations.SerializedName

/**
 * Asks for the SMS confirmation of a saved payout draft.
 */
data class RequestTransactionRequest(
  @SerializedName("draftId")
  val draftId: String
)
