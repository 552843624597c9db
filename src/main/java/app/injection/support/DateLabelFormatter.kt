/*
 * Produces a day label relative to a caller-supplied today. Today's and yesterday's dates get the
 * given word in front, dates in today's year show day and month, and older dates add the year.
 */
package app.injection.support

import app.formatting.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class DateLabelFormatter {

    open fun formatRelativeDate(
        date: Date,
        todayDate: Calendar,
        todayWord: String,
        yesterdayWord: String
    ): String {
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        // Yesterday is derived from todayDate, not from the system clock, on a separate Calendar
        // so the caller's instance is not changed. Calendar.add rolls across months, so 1 March
        // gives the last day of February.
        val yesterday = Calendar.getInstance()
            .apply {
                time = todayDate.time
                add(Calendar.DAY_OF_MONTH, -1)
            }

        // The checks run in order, so a date matching today or yesterday never reaches the
        // same-year branch. On 1 January, 31 December is still labelled with yesterdayWord.
        return when {
            DateUtils.isSameDay(calendar, todayDate) -> {
                val format = SimpleDateFormat("d MMMM", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                "$todayWord, ${format.format(calendar.time)}"
            }
            DateUtils.isSameDay(calendar, yesterday) -> {
                val format = SimpleDateFormat("d MMMM", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                "$yesterdayWord, ${format.format(calendar.time)}"
            }
            DateUtils.isSameYear(calendar, todayDate) -> {
                val format = SimpleDateFormat("d MMMM", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                "${format.format(calendar.time)}"
            }
            else -> SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(calendar.time)
        }
    }
}
