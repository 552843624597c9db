/*
 * Defines the closed set of one-off events for the reports screen; because the class is sealed, a
 * when over ReportsEvent can cover every subtype without an else branch.
 */
package welrera.ru.commonapp.ui.sytavel.reports

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class ReportsEvent : ViewEvent {
    data class DownloadReport(
        val statementId: String,
        val statementFileName: String
    ) : ReportsEvent()

    object ReportsRefresh : ReportsEvent()

    data class FailedReportRequest(val errorMessage: String?) : ReportsEvent()

    object ReportsClosed : ReportsEvent()

    /**
     * Carries a payload of any type alongside the permission names it is paired with.
     */
    data class PermissionsNeeded<T>(val data: T, val permissions: List<String>) : ReportsEvent()

    data class ShowConfirmEmailDialog(val email: String?) : ReportsEvent()

    object ReportsSubmitted : ReportsEvent()

    object ReportsOpened : ReportsEvent()

    object ReportsCancelled : ReportsEvent()

    object ReportsShown : ReportsEvent()

    object ReportsReloaded : ReportsEvent()
}
