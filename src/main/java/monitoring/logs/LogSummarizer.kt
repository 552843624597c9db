/*
 * Turns logs in a from-to window, together with the first and last stored logs, into either a
 * report list or a text summary. Both methods take the same inputs.
 */
package monitoring.logs

import app.logging2.LogResponse
import datetime.ZonedDateTimeValue

interface LogSummarizer {

    fun buildLogReport(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from: ZonedDateTimeValue,
        to: ZonedDateTimeValue
    ): List<LogResponse>

    fun buildLogSummary(
        filteredLogs: List<LogResponse>,
        firstLog: LogResponse,
        lastLog: LogResponse,
        from: ZonedDateTimeValue,
        to: ZonedDateTimeValue
    ): String

}
