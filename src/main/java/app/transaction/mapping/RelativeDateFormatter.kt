/*
 * Formats a document's creation date as a short relative label: a time for today, a fixed Russian
 * word for yesterday, day and month within the current year, and a full date otherwise.
 */
package app.transaction.mapping

import app.sytalio.PaymentDocument
import app.sbp.view.ItemTextFormatter
import app.sbp.view.WorkdayCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal class RelativeDateFormatter(
  private val calendar: WorkdayCalendar = DefaultCalendarProvider()
) : ItemTextFormatter<PaymentDocument> {

  override fun formatItem(item: PaymentDocument): CharSequence = formatDate(item)

  private fun formatDate(document: PaymentDocument): String {
    return document.createDate?.let { date ->
      val dateCalendar = calendar.toCalendar(date)
      // The branches are tried top to bottom. With the default calendar, a date today also passes
      // isWorkingDay, so moving that check up would hide the time. A null createDate gives an
      // empty string.
      when {
        calendar.isHoliday(dateCalendar) -> dateCalendar.formatWithPattern("HH:mm")
        calendar.isWeekend(dateCalendar) -> "Вчера"
        calendar.isWorkingDay(dateCalendar) -> dateCalendar.formatWithPattern("d MMMM")
        else -> dateCalendar.formatWithPattern("d MMMM yyyy")
      }
    }.orEmpty()
  }

  private fun Calendar.formatWithPattern(format: String): String {
    return SimpleDateFormat(format, Locale("Ru", "ru")).apply {
      timeZone = TimeZone.getDefault()
    }.format(time)
  }
}
