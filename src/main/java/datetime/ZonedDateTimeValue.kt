package datetime

import org.threeten.bp.ZonedDateTime

/**
 * A moment with its time zone, as the monitoring logs store and request it. The app reads its
 * dates through ThreeTenABP, so this wraps the backport's ZonedDateTime.
 */
data class ZonedDateTimeValue(val value: ZonedDateTime)
