/*
 * Start and end dates, each paired with a flag; isAnyDateEnabled checks the flags, not the dates.
 */
package documents

import java.util.Date

data class DateFilter(
    val startDateEnabled: Boolean = false,
    val startDate: Date = Date(0L),
    val endDateEnabled: Boolean = false,
    val endDate: Date = Date(0L),
) {

    val isAnyDateEnabled: Boolean
        get() = startDateEnabled || endDateEnabled

}
