/*
 * Serializable request body pairing a card id and a limit id with a required boolean active state.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IsActiveLimitRequest(
    @SerializedName("CardId")
    private val cardId: String,
    @SerializedName("LimitId")
    private val limitId: String,
    @SerializedName("IsActive")
    private val isActive:Boolean
): Serializable
