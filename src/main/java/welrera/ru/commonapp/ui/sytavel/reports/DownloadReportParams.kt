/*
 * Groups the inputs for a report request: an optional format, whether to email it, the address and
 * message text, and the period bounds as strings.
 */
package welrera.ru.commonapp.ui.sytavel.reports

import formats.StatementFormat

data class DownloadReportParams(
    val format: StatementFormat?,
    val sendEmail: Boolean,
    val email: String?,
    val emailText: String?,
    val periodFrom: String?,
    val periodTo: String?
)
