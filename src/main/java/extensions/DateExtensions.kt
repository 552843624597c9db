package extensions

import java.util.Calendar
import java.util.Date

/** A calendar in the default time zone set to this moment. */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
