/*
 * Builds date intervals for period filters. Each companion factory creates a range whose two
 * calendars start at the current moment, then moves them to the period's bounds. Time fields that
 * a factory leaves alone keep the hour and minute of creation. The constructor is private, so
 * every instance comes from a factory, and every factory sets rangeType before returning.
 */
package welrera.ru.utils

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class DateRange private constructor() : Serializable {

    enum class RangeType {
        TODAY,
        YESTERDAY,
        WEEK,
        BEFORE_MONTH,
        MONTH,
        BEFORE_QUARTER,
        CURRENT_QUARTER,
        YEAR,
        CUSTOM,
        LAST_30_DAYS
    }

    /**
     * Both calendars read the clock at construction, so factories that only adjust fields measure
     * from now.
     */
    private val calendarFrom: Calendar = Calendar.getInstance()
    private val calendarTo: Calendar = Calendar.getInstance()
    /**
     * monthToDate reuses MONTH, quarterToDate CURRENT_QUARTER and yearToDate YEAR, so the type
     * alone does not separate a whole period from its to-date form.
     */
    lateinit var rangeType: RangeType
        private set

    val dateFrom: Date
        get() = calendarFrom.time

    val dateTo: Date
        get() = calendarTo.time

    /**
     * Ranges are equal when both bounds hold the same instant. rangeType is ignored here.
     */
    override fun equals(other: Any?): Boolean {
        return other is DateRange &&
                calendarFrom.compareTo(other.calendarFrom) == 0 &&
                calendarTo.compareTo(other.calendarTo) == 0
    }

    companion object Presets {
        /** Callers reach the presets as DateRange.presets as well. */
        val presets: Presets get() = this

        /** The period a new filter starts with: the last 30 days, as the period filter preselects. */
        fun defaultRange(): DateRange = last30Days()

        fun custom(startDate: Date, endDate: Date): DateRange {
            val dateRange = DateRange()
            with(dateRange) {
                calendarFrom.time = startDate
                calendarTo.time = endDate
                rangeType = RangeType.CUSTOM
            }
            return dateRange
        }

        fun today(): DateRange {
            val dateRange = DateRange()
            with(dateRange) {
                val currentDate = Date()
                calendarFrom.time = currentDate
                calendarTo.time = currentDate
                rangeType = RangeType.TODAY
            }
            return dateRange
        }

        fun yesterday(): DateRange {
            return DateRange().apply {
                // Goes back one calendar day from now, and the end bound copies that instant, so
                // the range is a single moment.
                calendarFrom.add(Calendar.DAY_OF_YEAR, -1)
                calendarTo.time = calendarFrom.time
                rangeType = RangeType.YESTERDAY
            }
        }

        fun currentWeek(): DateRange {
            return DateRange().apply {
                // Moving to Monday stays inside the calendar's current week, whose first day
                // follows the default locale. The end lands six days after that Monday.
                calendarFrom.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendarTo.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendarTo.add(Calendar.DAY_OF_MONTH, 6)
                rangeType = RangeType.WEEK
            }
        }

        fun currentMonth(): DateRange {
            return DateRange().apply {
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
                // getActualMaximum reads the length of the current month, for example 28 or 29 in
                // February.
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH))
                rangeType = RangeType.MONTH
            }
        }

        fun currentQuarter(): DateRange {
            return DateRange().apply {
                val currentMonth = calendarFrom.get(Calendar.MONTH)
                // Integer division maps a zero-based month to its quarter's first month. August is
                // 7, and 7 / 3 * 3 = 6, which is July, so the range runs from July 1 to September
                // 30.
                val currentQuarterMonth = currentMonth / 3 * 3
                calendarFrom.set(Calendar.MONTH, currentQuarterMonth)
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
                // The day is set to 1 before the month so that on a 31st, moving to a 30-day month
                // does not roll into the following month.
                calendarTo.set(Calendar.DAY_OF_MONTH, 1)
                calendarTo.set(Calendar.MONTH, currentQuarterMonth + 2)
                calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH))
                rangeType = RangeType.CURRENT_QUARTER
            }
        }

        fun currentYear(): DateRange = DateRange().apply {
            calendarFrom.set(Calendar.MONTH, calendarFrom.getActualMinimum(Calendar.MONTH))
            calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
            calendarTo.set(Calendar.MONTH, calendarFrom.getActualMaximum(Calendar.MONTH))
            calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH))
            rangeType = RangeType.YEAR
        }

        fun previousMonth(): DateRange = DateRange().apply {
            // add keeps the day inside the earlier month, so March 31 gives February 28 or 29, and
            // both calendars stay in the previous month.
            calendarFrom.add(Calendar.MONTH, -1)
            calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
            calendarTo.add(Calendar.MONTH, -1)
            calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH))
            rangeType = RangeType.BEFORE_MONTH
        }

        fun previousQuarter(): DateRange = DateRange().apply {
            // Quarter 0 wraps to quarter 3 of the previous year. In February the range becomes
            // October 1 to December 31 of last year, and in June it becomes January 1 to March 31.
            var quarter = calendarFrom.get(Calendar.MONTH) / 3
            if (quarter > 0) {
                quarter--
            } else {
                val previousYear = calendarFrom.get(Calendar.YEAR) - 1
                calendarFrom.set(Calendar.YEAR, previousYear)
                calendarTo.set(Calendar.YEAR, previousYear)
                quarter = 3
            }
            val quarterMonth = quarter * 3
            calendarFrom.set(Calendar.MONTH, quarterMonth)
            calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
            calendarTo.set(Calendar.DAY_OF_MONTH, 1)
            calendarTo.set(Calendar.MONTH, quarterMonth + 2)
            calendarTo.set(Calendar.DAY_OF_MONTH, calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH))
            rangeType = RangeType.BEFORE_QUARTER
        }

        /**
         * Runs from the first of the month, at the current time of day, up to now.
         */
        fun monthToDate(): DateRange {
            val dateRange = DateRange()
            with(dateRange) {
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
                calendarTo.time = Date()
                rangeType = RangeType.MONTH
            }
            return dateRange
        }

        /**
         * Starts where currentQuarter starts, but ends at the present moment.
         */
        fun quarterToDate(): DateRange {
            val dateRange = DateRange()
            with(dateRange) {
                val quarterFirstMonth = calendarFrom.get(Calendar.MONTH) / 3 * 3
                calendarFrom.set(Calendar.MONTH, quarterFirstMonth)
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
                calendarTo.time = Date()
                rangeType = RangeType.CURRENT_QUARTER
            }
            return dateRange
        }

        fun yearToDate(): DateRange {
            val dateRange = DateRange()
            with(dateRange) {
                calendarFrom.set(Calendar.MONTH, calendarFrom.getActualMinimum(Calendar.MONTH))
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1)
                calendarTo.time = Date()
                rangeType = RangeType.YEAR
            }
            return dateRange
        }

        /**
         * Runs from exactly 30 days before now to now, and defaultRange returns this.
         */
        fun last30Days(): DateRange {
            return DateRange().apply {
                val currentDate = Date()
                calendarFrom.add(Calendar.DAY_OF_YEAR, -30)
                calendarTo.time = currentDate
                rangeType = RangeType.LAST_30_DAYS
            }
        }

        fun thisWeek(): DateRange {
            val dateRange = DateRange()
            with(dateRange) {
                val calendar: Calendar = Calendar.getInstance().apply {
                    time = Date()
                }

                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                // Counts the days back to Monday. With MONDAY as 2, Wednesday (4) gives 2, and
                // Sunday, numbered 1 by the constants, is treated as the week's last day with 6.
                val diff = if (dayOfWeek == Calendar.SUNDAY) {
                    6
                } else {
                    dayOfWeek - Calendar.MONDAY
                }

                calendar.add(Calendar.DAY_OF_YEAR, -diff)
                calendarFrom.time = calendar.time

                calendar.add(Calendar.DAY_OF_YEAR, 6)
                // The end bound is now, so the range covers Monday up to the present moment.
                calendarTo.time = Date()
                rangeType = RangeType.WEEK
            }
            return dateRange
        }

    }
}
