/*
 * Reads the SelectedHistoryText value from JSON event data through Gson.
 */
package welrera.ru.bl.chat.model.message

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SubTaskCreatedDetails(
    private val eventData: String,
    private val gson: Gson,
) : TaskDetails() {
    fun getSelectedHistoryText(): String {
        // Returns an empty string when the key is missing, its value is null or Gson throws
        // JsonParseException.
        return extractString(
            { gson.fromJson(eventData, SelectedHistoryText::class.java)?.selectedHistoryText },
            eventData
        )
    }

    private data class SelectedHistoryText(
        @SerializedName("SelectedHistoryText") val selectedHistoryText: String? = null
    )
}
