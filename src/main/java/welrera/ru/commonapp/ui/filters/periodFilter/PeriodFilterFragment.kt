/*
 * Shows a list of preset date periods and lets the user pick one or a custom range, returning the
 * choice as a fragment result. The presenter fills the list and names the current period. The
 * fragment prefers a range passed in its arguments, reports that range back to the presenter and
 * highlights it. A tap goes to the presenter, which either applies a preset directly or asks the
 * fragment for a calendar dialog. Both paths end in applyDateRange, which posts the result and
 * leaves the screen.
 */
package welrera.ru.commonapp.ui.filters.periodFilter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.calendar.CalendarDialogFragment
import app.listitem.DateRangeItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.IAdapter
import java.util.Calendar
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.utils.DateRange
import moxy.presenter.InjectPresenter
import ui.adapter.list.ListAdapter2

class PeriodFilterFragment : BaseFragment(R.layout.fragment_period_filter), PeriodFilterView {

    companion object {

        private const val PERIOD_PARAM = "PERIOD_PARAM"
        const val PERIOD_FILTER_REQUEST = "PERIOD_FILTER_REQUEST"
        const val PERIOD_FILTER_RESULT = "PERIOD_FILTER_RESULT"

        /**
         * A null range is allowed; argumentRange then yields null and the range the presenter
         * passes in is used instead.
         */
        fun createArguments(dataRange: DateRange?) = bundleOf(PERIOD_PARAM to dataRange)
    }

    @InjectPresenter
    lateinit var presenter: PeriodFilterPresenter

    private val binding by viewBinding(ViewBindingFactory())

    private val periodAdapter: ListAdapter2<DateRangeItem> = ListAdapter2()

    private var selectedRange: DateRange = DateRange.presets.last30Days()

    private val argumentRange: DateRange?
        get() = arguments?.let {
            // Android 13 added the typed getSerializable overload and deprecated the untyped one,
            // hence the version check; a missing key or a value of another type gives null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PERIOD_PARAM, DateRange::class.java)
            } else {
                (it.getSerializable(PERIOD_PARAM) as? DateRange)
            }
        } as? DateRange

    private fun setupRecycler() = with(binding.recyclerView) {
        adapter = periodAdapter
        periodAdapter.withOnClickListener(::onPeriodClicked)
    }

    /**
     * Only the tapped item's range type is used; returning true tells FastAdapter that the click
     * was handled.
     */
    private fun onPeriodClicked(itemView: View?, context: IAdapter<DateRangeItem>, item: DateRangeItem, pos: Int): Boolean {
        presenter.selectRangeType(item.dateRange.rangeType)
        return true
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setNavigationOnClickListener(::onToolbarBack)
    }

    private fun onToolbarBack(view: View) {
        requireActivity().onBackPressed()
    }

    // Appends the range as its own list entry and marks the entries of the same type as selected
    @SuppressLint("NotifyDataSetChanged")
    private fun applyRange(dateRange: DateRange?) {
        dateRange ?: return
        // A custom range is added as it is, while a preset range is copied into a CUSTOM entry
        // with the same dates. Selection then compares against the incoming type. For a WEEK range
        // the WEEK preset is highlighted and its added custom copy is not, while a custom range
        // highlights every CUSTOM entry.
        if (dateRange.rangeType == DateRange.RangeType.CUSTOM) {
            periodAdapter.addItem(DateRangeItem(dateRange))
        } else {
            val rangeItem = DateRange.presets.custom(dateRange.dateFrom, dateRange.dateTo)
            periodAdapter.addItem(DateRangeItem(rangeItem))
        }
        periodAdapter.items.forEach {
            it.isSelected = it.dateRange.rangeType == dateRange.rangeType
        }
        periodAdapter.notifyDataSetChanged()
    }

    override fun showRangeDatePicker(startDateCalendar: Calendar, endDateCalendar: Calendar) {
        CalendarDialogFragment()
            .withStartDate(startDateCalendar.time)
            .withEndDate(endDateCalendar.time)
            .setCallback { selectedDateFrom, selectedDateTo ->
                val selectedDateRange = DateRange.presets.custom(
                    selectedDateFrom.time, selectedDateTo.time
                )
                // Picking dates builds a CUSTOM range and applies it at once, which also closes
                // this screen.
                applyDateRange(selectedDateRange)
            }
            .show(parentFragmentManager, null)
    }

    override fun setDateList(periodList: List<DateRangeItem>) {
        periodAdapter.setNewItems(periodList)
    }

    override fun selectDatePeriod(dateRange: DateRange) {
        // A range from the arguments wins over the one the presenter passes in, and the choice is
        // pushed back so a later custom picker opens at these dates.
        selectedRange = argumentRange ?: dateRange
        presenter.setSelectedRange(selectedRange)
        applyRange(selectedRange)
    }

    override fun applyDateRange(dateRange: DateRange) {
        // The result goes to whichever listener is registered for PERIOD_FILTER_REQUEST, and then
        // back navigation pops the screen.
        setFragmentResult(PERIOD_FILTER_REQUEST, bundleOf(PERIOD_FILTER_RESULT to dateRange))
        requireActivity().onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup steps use the binding, which needs the created view, so they run here and not
        // earlier.
        setupToolbar()
        setupRecycler()
    }
}
