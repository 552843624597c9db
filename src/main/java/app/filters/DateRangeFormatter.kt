/*
 * Turns a DateRange into a short label, and the more the two dates share, the less it repeats.
 * Month names and digits follow the device's default locale.
 */
package app.filters

import app.formatting.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import welrera.ru.utils.DateRange

@Suppress("LocalVariableName")
class DateRangeFormatter {
    companion object {

        fun format(dateRange: DateRange): String {

            var formattedDate: String = ""
            val date_from = dateRange.dateFrom
            val date_to = dateRange.dateTo

            // The checks run from narrowest to widest, so a same-day range never reaches the month
            // branch. Same day prints only dateTo. Same month, for example the 3rd and the 17th,
            // gives "3 - 17" followed by the month. Same year gives day and month on both sides.
            // Otherwise both dates carry the year.
            when {
                DateUtils.isSameDayDate(date_from, date_to) -> {
                    val simpleDateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
                    formattedDate = simpleDateFormat.format(date_to)
                }
                DateUtils.isSameMonthDate(date_from, date_to) -> {
                    formattedDate = SimpleDateFormat("d", Locale.getDefault()).format(date_from)
                    formattedDate += " - "
                    formattedDate += SimpleDateFormat("d MMMM", Locale.getDefault()).format(date_to)

                }
                DateUtils.isSameYearDate(date_from, date_to) -> {
                    formattedDate = SimpleDateFormat("d MMMM", Locale.getDefault()).format(date_from)
                    formattedDate += " - "
                    formattedDate += SimpleDateFormat("d MMMM", Locale.getDefault()).format(date_to)
                }
                else -> {
                    formattedDate = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date_from)
                    formattedDate += " - "
                    formattedDate += SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date_to)
                }
            }

            return formattedDate
        }
    }
}
