package requests2

import com.google.gson.annotations.SerializedName

/**
 * Saves a payout draft by the id a2c/draft returned.
 */
data class DraftRequest(
  @SerializedName("draftId")
  val draftId: String
)
