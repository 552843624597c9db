package app.dto.transaction

import com.google.gson.annotations.SerializedName

/**
 * Answer to a2c/draft: the draft the payout was saved as; its id is then saved through
 * payout2card/draft.
 */
data class DraftIdTransaction(
    @SerializedName("draft")
    val draft: Draft
) {
    data class Draft(
        @SerializedName("id")
        val id: String
    )
}
