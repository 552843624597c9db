/*
 * Answers the date checks the formatters use by comparing a date with the device clock. A new
 * Calendar for now is built on every call, so the answers follow the current day.
 */
package app.transaction.mapping

import app.formatting.DateUtils
import app.sbp.view.WorkdayCalendar
import java.util.Calendar
import java.util.Date

class DefaultCalendarProvider : WorkdayCalendar {

    override fun toCalendar(date: Date): Calendar {
        return Calendar.getInstance().also { it.time = date }
    }

    // дата приходится на сегодня
    override fun isHoliday(dateCalendar : Calendar) = DateUtils.isSameDay(dateCalendar, todayCalendar())

    // дата в текущем году
    override fun isWorkingDay(dateCalendar : Calendar) = DateUtils.isSameYear(dateCalendar, todayCalendar())

    // дата приходится на вчера
    override fun isWeekend(dateCalendar : Calendar) = DateUtils.isSameDay(dateCalendar, yesterdayCalendar())

    private fun todayCalendar() = Calendar.getInstance()

    /**
     * add rolls the month and year back as needed, e.g. 1 January becomes 31 December of the year
     * before.
     */
    private fun yesterdayCalendar() = Calendar.getInstance().apply {
        add(Calendar.DATE, -1)
    }
}
