/*
 * Immutable value pairing a log text with its zoned timestamp.
 */
package app.logging2

import datetime.ZonedDateTimeValue

data class LogResponse(
    val zonedDateTime: ZonedDateTimeValue,
    val log: String
)
