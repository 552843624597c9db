/*
 * Holds the preset period list and the selected range, and turns the user's chosen range type into
 * a concrete range for the view. On first attach it sends the list and then the selected range,
 * which the view may replace through setSelectedRange. Preset types resolve to fresh ranges and
 * are applied directly. CUSTOM instead opens a date picker seeded from the selected range.
 */
package welrera.ru.commonapp.ui.filters.periodFilter

import extensions.toCalendar
import app.listitem.DateRangeItem
import java.util.Calendar
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.DateRange
import moxy.InjectViewState

@InjectViewState
class PeriodFilterPresenter : BaseMvpPresenter<PeriodFilterView>() {

    /**
     * Starts at the last 30 days and only seeds the custom picker; the fragment overwrites it
     * through setSelectedRange.
     */
    private var selectedRange: DateRange = DateRange.presets.last30Days()

    private val periodItems = listOf(
        DateRangeItem(DateRange.presets.last30Days()),
        DateRangeItem(DateRange.presets.currentWeek()),
        DateRangeItem(DateRange.presets.previousMonth()),
        DateRangeItem(DateRange.presets.currentMonth()),
        DateRangeItem(DateRange.presets.previousQuarter()),
        DateRangeItem(DateRange.presets.currentQuarter()),
        DateRangeItem(DateRange.presets.currentYear()),
    )

    private fun openCustomRangePicker() {
        val currentRangeStart = selectedRange.dateFrom.toCalendar()
        // Only a custom selection supplies its own end date. With a preset selection such as WEEK,
        // the picker spans from that range's start to the current moment.
        val currentRangeEnd = when (selectedRange.rangeType) {
            DateRange.RangeType.CUSTOM -> selectedRange.dateTo.toCalendar()
            else -> Calendar.getInstance()
        }
        viewState.showRangeDatePicker(currentRangeStart!!, currentRangeEnd!!)
    }

    private fun showPeriods(periods: List<DateRangeItem>) {
        viewState.setDateList(periods)
    }

    fun selectRangeType(rangeType: DateRange.RangeType) {
        when (rangeType) {
            DateRange.RangeType.CUSTOM -> openCustomRangePicker()
            // Each preset is computed again at tap time rather than taken from periodItems, so it
            // reflects the current date; range types not matched here do nothing.
            DateRange.RangeType.LAST_30_DAYS -> viewState.applyDateRange(DateRange.presets.last30Days())
            DateRange.RangeType.WEEK -> viewState.applyDateRange(DateRange.presets.currentWeek())
            DateRange.RangeType.MONTH -> viewState.applyDateRange(DateRange.presets.currentMonth())
            DateRange.RangeType.BEFORE_MONTH -> viewState.applyDateRange(DateRange.presets.previousMonth())
            DateRange.RangeType.BEFORE_QUARTER -> viewState.applyDateRange(DateRange.presets.previousQuarter())
            DateRange.RangeType.CURRENT_QUARTER -> viewState.applyDateRange(DateRange.presets.currentQuarter())
            DateRange.RangeType.YEAR -> viewState.applyDateRange(DateRange.presets.currentYear())
            DateRange.RangeType.TODAY -> viewState.applyDateRange(DateRange.presets.today())
            DateRange.RangeType.YESTERDAY -> viewState.applyDateRange(DateRange.presets.yesterday())
            else -> {}
        }
    }

    fun setSelectedRange(dateRange: DateRange) {
        selectedRange = dateRange
    }

    override fun onFirstViewAttach() {
        // Order matters: the fragment adds the selected range to the items already in the adapter
        // and marks selection across them, so the list has to be in place first.
        showPeriods(periodItems)
        viewState.selectDatePeriod(selectedRange)
    }
}
