/*
 * Reads a rating string and a processing flag from JSON event data. Each value gets its own Gson
 * pass and its own fallback for missing or malformed input.
 */
package welrera.ru.bl.chat.model.message

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import fenvitec.FenviTec

data class TaskRatingDetails(
    private val eventData: String,
    private val gson: Gson,
) : TaskDetails() {

    fun getRating(): FenviTec {
        val rating = extractString(
            { gson.fromJson(eventData, Rating::class.java)?.rating },
            eventData,
        )

        // A missing or unparsable rating reaches fromValue as an empty string.
        return FenviTec.fromValue(rating)
    }

    fun isWillBeProcessed(): Boolean {
        // Gives true only for a JSON true under WillBeProccessed. A missing key, a null or a parse
        // failure gives false.
        return extractBoolean(
            { gson.fromJson(eventData, TaskWillBeProcessed::class.java)?.taskWillBeProcessed },
            eventData,
        )
    }

    private data class Rating(
        @SerializedName("EvaluationV2") val rating: String? = null
    )

    private data class TaskWillBeProcessed(
        @SerializedName("WillBeProccessed") val taskWillBeProcessed: Boolean? = null
    )
}
