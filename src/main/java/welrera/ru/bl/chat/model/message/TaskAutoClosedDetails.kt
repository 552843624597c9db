/*
 * Pulls the TimeToWaitAnswer string out of JSON event data and turns it into a day count plus a
 * time of day. The day-prefixed format is tried before the plain one.
 */
package welrera.ru.bl.chat.model.message

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TaskAutoClosedDetails(
    private val eventData: String,
    private val gson: Gson,
) : TaskDetails() {

    /** Returns the days part (before the dot, 0 if absent) and the parsed time of day. */
    fun parseTimeToWait(): Pair<Int, Date> {
        val parseString = extractString(
            { gson.fromJson(eventData, TimeToWaitAnswer::class.java)?.timeToWaitAnswer },
            eventData,
        )
        val parseFormatList = listOf("d.HH:mm:ss", "HH:mm:ss")
        parseFormatList.forEach { parseFormat ->
            try {
                val sdf = SimpleDateFormat(parseFormat, Locale.getDefault())
                // Without a dot the default "0" is returned, so "10:30:00" gives 0 days and
                // "2.10:30:00" gives 2.
                val substitutedString = parseString.substringBefore(".", "0")
                val days = substitutedString.toIntOrNull() ?: 0
                return days to sdf.parse(parseString)
            } catch (e: ParseException) {
            }
        }

        // Reached when neither format parses, including an empty extracted string. The current
        // time then stands in for the time of day.
        return 0 to Date()
    }

    private data class TimeToWaitAnswer(
        @SerializedName("TimeToWaitAnswer") val timeToWaitAnswer: String? = null,
    )
}
