/*
 * Gson request body that binds a new phone to a card.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePhoneRequest(
    @SerializedName("CardId") val cardId: String,
    @SerializedName("NewPhone") val newPhone: String
) : Serializable
