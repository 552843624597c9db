package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request body of the card calls that need only the card: unlock, PIN change, receipt confirmation.
 */
@Keep
data class CardAction(
    @SerializedName("CardId") val cardId: String
)
