/*
 * Gson maps the Name and SumWait keys onto a card's name and Double sum.
 */
package of

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Card2(
    @SerializedName("Name") val name: String,
    @SerializedName("SumWait") val sumWait: Double
): Serializable
