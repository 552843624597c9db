/*
 * Immutable value with request and device ids and a from–to time range.
 */
package app.logging2

import datetime.ZonedDateTimeValue

data class LogRequest(
    val requestId: String,
    val deviceId: String,
    val from: ZonedDateTimeValue,
    val to: ZonedDateTimeValue
)
