/*
 * Classifies Calendar days as holiday, weekend or working day; toCalendar converts a Date first.
 */
package app.sbp.view

import java.util.Calendar
import java.util.Date

interface WorkdayCalendar {
    fun toCalendar(date: Date): Calendar
    fun isHoliday(date: Calendar): Boolean
    fun isWeekend(date: Calendar): Boolean
    fun isWorkingDay(date: Calendar): Boolean
}
