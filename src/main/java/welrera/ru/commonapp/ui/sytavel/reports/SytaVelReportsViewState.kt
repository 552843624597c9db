/*
 * Holds an immutable snapshot of the reports screen; since every field has a default,
 * SytaVelReportsViewState() gives the initial state, with all flags false and the period from
 * DateRange.defaultRange().
 */
package welrera.ru.commonapp.ui.sytavel.reports

import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.utils.DateRange

data class SytaVelReportsViewState(
    val selectedDatePeriod: DateRange = DateRange.defaultRange(),
    val fullscreenLoading: Boolean = false,
    val scheduledPageLoading: Boolean = false,
    val isSeparateReportEnabled: Boolean = false,
    val isEmailReportFeatureEnabled: Boolean = false,
    val isEmailConfirmed: Boolean = false,
    val isEmailReportSwitcherChecked: Boolean = false,
    val isScheduledReportButtonEnabled: Boolean = false
) : ViewState
