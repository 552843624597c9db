/*
 * Gson request body that changes a card's PIN using a token.
 */
package app.card2

import com.google.gson.annotations.SerializedName

data class SelfChangePinRequest(
    @SerializedName("CardId") val cardId: String,
    @SerializedName("token") val pinToken: String
)
