/*
 * Serializable request body naming a card and one of its limits by string ids.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisableLimitRequest(
    @SerializedName("CardId")
    private val cardId: String,
    @SerializedName("LimitId")
    private val limitId: String
): Serializable
