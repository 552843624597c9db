/*
 * Declares filtering of log requests and a check of whether a request id is absent from a set of
 * known ids.
 */
package monitoring.logs

import app.logging2.LogRequest

interface LogFilter {

    fun filterLogs(logs: List<LogRequest>): List<LogRequest>

    fun isNewRequest(requestIds: HashSet<String>, requestId: String): Boolean

}
