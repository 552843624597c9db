/*
 * Pulls an act number and a Russian-language date out of a free-form description. Each word is
 * checked once: the word after "акт" gives the number, and the three words after "от" go to
 * convertDate, which parses day, month name and year and keeps only day and month.
 */
package app.sbp.view

import java.text.SimpleDateFormat
import java.util.Locale

// Builds a short title "Акт №<number> от <dd.MM>" from a free-form description; null if either part is missing.
fun formatActTitle(input: String?): String? {
    if (input.isNullOrBlank()) return null

    val words = input.split("\\s+".toRegex())

    var numberAkt: String? = null
    var dateMainPart: String? = null

    // Later matches overwrite earlier ones, so the last "акт" and the last "от" win, and a later
    // unparsable date resets the date to null.
    for (i in 0 until words.size) {

        if (words[i].lowercase(Locale.ROOT) == "акт" && i + 1 < words.size) {
            val match = Regex("№?(\\d+)").find(words[i + 1])
            if (match != null) {
                numberAkt = match.groupValues[1]
            }
        }

        if (words[i].lowercase(Locale.ROOT) == "от" && i + 3 < words.size) {
            val day = words[i + 1]
            val month = words[i + 2]
            val year = words[i + 3]
            dateMainPart = convertDate(day, month, year)
        }
    }

    if (numberAkt != null && dateMainPart != null) {
        return "Акт №$numberAkt от $dateMainPart"
    }

    return null
}

private fun convertDate(day: String, month: String, year: String): String? {
    val fullDate = "$day $month $year"
    val inputFormat = SimpleDateFormat("d MMMM yyyy", Locale("ru"))
    val outputFormat = SimpleDateFormat("dd.MM", Locale("ru"))
    return try {
        val date = inputFormat.parse(fullDate)
        date?.let { outputFormat.format(it) }
    } catch (e: Exception) {
        null
    }
}
