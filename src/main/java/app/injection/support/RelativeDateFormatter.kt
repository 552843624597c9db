/*
 * Formats a message timestamp relative to the current system day. Today's messages show only the
 * time, yesterday's show yesterdayWord plus the time, messages from this year show day, month and
 * time, and older ones add the year.
 */
package app.injection.support

import app.formatting.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object RelativeDateFormatter {

    fun formatMessageTime(date: Date, yesterdayWord: String): String {
        val today = Calendar.getInstance()
        val messageTime = Calendar.getInstance().apply {
            time = date
        }

        // Yesterday is one calendar day before now; Calendar.add rolls across month and year
        // boundaries.
        val yesterday = Calendar.getInstance()
            .apply {
                time = today.time
                add(Calendar.DAY_OF_MONTH, -1)
            }

        // The branches are checked in order. A message sent yesterday at 09:05 gives yesterdayWord
        // followed by ", 09:05".
        return when {
            DateUtils.isSameDay(messageTime, today) -> {
                val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                format.format(messageTime.time)
            }
            DateUtils.isSameDay(messageTime, yesterday) -> {
                val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                "$yesterdayWord, ${format.format(messageTime.time)}"
            }
            DateUtils.isSameYear(messageTime, today) -> {
                // dd pads the day to two digits, so 5 March at 14:20 gives "05 March, 14:20" in an
                // English locale.
                val format = SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                format.format(messageTime.time)
            }
            else -> {
                val format = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault())
                format.timeZone = TimeZone.getDefault()
                format.format(messageTime.time)
            }
        }
    }
}
