/*
 * Closed set of report screen actions: the object cases carry no data, and the data classes carry
 * an id, an error or an email.
 */
package evdatia

sealed class ReportAction {

    object ReportActionDismiss : ReportAction()

    data class DownloadReport(val statementId: String) : ReportAction()

    /**
     * The error message is nullable, so handlers must cope when it is absent.
     */
    data class FailedReportRequest(val errorMessage: String?) : ReportAction()

    data class ShowConfirmEmailDialog(
        val email: String?
    ) : ReportAction()

    object ReportActionSent : ReportAction()
    object ReportActionCancelled : ReportAction()
    object ReportActionRetry : ReportAction()
    object ReportActionClose : ReportAction()
    object ReportActionOpen : ReportAction()
}
