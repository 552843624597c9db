/*
 * Gson request body that sets a limit amount on one card, keyed by card and limit ids;
 * Serializable so it can travel as a Java-serialized object.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmountLimitRequest(
    @SerializedName("CardId") val cardId: String,
    @SerializedName("LimitId") val limitId: String,
    @SerializedName("Amount") val amount: Double
) : Serializable
