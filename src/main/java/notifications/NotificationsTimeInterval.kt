/*
 * An active flag with start and end as java.util.Date, each nullable.
 */
package notifications

import java.util.Date

data class NotificationsTimeInterval(
        val isActive: Boolean?,
        val timeStart: Date?,
        val timeEnd: Date?
)
