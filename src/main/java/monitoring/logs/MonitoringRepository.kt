/*
 * Stores monitoring data. Suspending calls save a status with its logs under a request id, add
 * timestamped messages, and read logs by time range or the first and last entry. markSent and
 * getRequestIds run without suspending.
 */
package monitoring.logs

import app.logging2.LogResponse
import datetime.ZonedDateTimeValue

interface MonitoringRepository {

    suspend fun saveMonitoringStatus(monitoringStatus: String, requestId: String,
                                     logs: List<LogResponse>)

    fun markSent(requestId: String)

    suspend fun getLogsBetween(startTime: ZonedDateTimeValue, endTime: ZonedDateTimeValue): List<LogResponse>

    suspend fun getFirstLog(): LogResponse

    suspend fun getLastLog(): LogResponse

    fun getRequestIds(): HashSet<String>

    suspend fun addLogMessage(zonedDateTime: ZonedDateTimeValue,
                              message: String)

}
