package welrera.ru.commonapp.ui.filters.periodFilter

import app.listitem.DateRangeItem
import java.util.Calendar
import welrera.ru.utils.DateRange
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command keeps only its latest call, and the queue is replayed to a view that attaches
 * again; the date picker alone runs once (PeriodFilterViewState decides).
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PeriodFilterView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRangeDatePicker(startDateCalendar: Calendar, endDateCalendar: Calendar)

    fun setDateList(periodList: List<DateRangeItem>)

    fun selectDatePeriod(dateRange: DateRange)

    fun applyDateRange(dateRange: DateRange)
}
