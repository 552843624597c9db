/*
 * Mutable holder for an optional start date and end date, plus the creation time.
 */
package app.calendar

import java.util.Calendar
import java.util.Date

class DateRangeState {
    val today = Calendar.getInstance().time
    var endDate: Date? = null
    var startDate: Date? = null
}
