/*
 * Immutable view state for the reports screen, holding a date period plus loading and email-report
 * flags. By default the period is the default DateRange and every flag is false. Changes are made
 * through copy(), which keeps data-class equality for comparing states.
 */
package evdatia

import welrera.ru.utils.DateRange

/**
 * View state of the QR payment reports screen
 */
data class ReportsViewState(
    val selectedDatePeriod: DateRange = DateRange.defaultRange(),
    val fullscreenLoading: Boolean = false,
    val scheduledPageLoading: Boolean = false,
    val isSeparateReportEnabled: Boolean = false,
    val isEmailReportFeatureEnabled: Boolean = false,
    val isEmailConfirmed: Boolean = false,
    val isEmailReportSwitcherChecked: Boolean = false,
    val isScheduledReportButtonEnabled: Boolean = false
) {
    /**
     * Replaces the generated toString, so a newly added property shows up in the output only if it
     * is also added here.
     */
    override fun toString(): String {
        return "QRPayReportsViewState(selectedDatePeriod=$selectedDatePeriod, fullscreenLoading=$fullscreenLoading, " +
            "scheduledPageLoading=$scheduledPageLoading, isSeparateReportEnabled=$isSeparateReportEnabled, " +
            "isEmailReportFeatureEnabled=$isEmailReportFeatureEnabled, isEmailConfirmed=$isEmailConfirmed, " +
            "isEmailReportSwitcherChecked=$isEmailReportSwitcherChecked, " +
            "isScheduledReportButtonEnabled=$isScheduledReportButtonEnabled)"
    }
}
