/*
 * Gson DTO that names a report and its statement file; all fields are nullable and default to
 * null.
 */
package app.comet

import com.google.gson.annotations.SerializedName

data class ReportStatementDto(
    @SerializedName("report_id")
    val reportId: String? = null,
    @SerializedName("statement_file_name")
    val statementFileName: String? = null,
    @SerializedName("request_id")
    private val requestId: String? = null
) {

    /**
     * The printed label differs from the class name, and the private requestId appears here even
     * though no accessor exposes it.
     */
    override fun toString(): String {
        return "SytaVelReportStatementDto(reportId=$reportId, statementFileName=$statementFileName, requestId=$requestId)"
    }
}
