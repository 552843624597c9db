package formatting

import app.formatting.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * Extension forms of the DateUtils comparisons, as the calendar view reads them.
 */
fun Calendar.isSameYear(other: Calendar): Boolean = DateUtils.isSameYear(this, other)

fun Calendar.isSameMonth(other: Calendar): Boolean = DateUtils.isSameMonth(this, other)

fun Date.isSameYearDate(other: Date): Boolean = DateUtils.isSameYearDate(this, other)
