/*
 * Shows a list of date-range presets plus one custom-range row, and stores the chosen period
 * through a presenter. The presenter pushes the current range through showInfo, which rebuilds the
 * list and marks the row that matches. Tapping a preset row builds a fresh range from
 * DateRange.presets, sends it to the presenter and then goes back. Tapping the custom row opens a
 * calendar dialog whose callback takes the same path. The filter type read from the arguments
 * decides which presenter the component builds. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package welrera.ru.commonapp.ui.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar.CalendarDialogFragment
import app.formatting.DateUtils
import app.listitem.DateRangeItem
import java.util.Calendar
import ui.adapter.list.ListAdapter2
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as ComponentHolder
import welrera.ru.commonapp.databinding.RecyclerToolbarBinding
import app.filters.FilterPresenterProvider as FilterModule
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter
import welrera.ru.utils.DateRange
import welrera.ru.utils.DateRange.RangeType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.transactions.filter.TransactionsFilter
import app.accounts.views.InfoView

class PeriodTransactionFilterFragment : BaseFragment(), InfoView {

    @InjectPresenter
    lateinit var periodFilterPresenter: AbsPeriodFilterPresenter

    private var binding: RecyclerToolbarBinding? = null
    /**
     * Last range pushed by the presenter through showInfo. showCustomDatePicker reads it with !!,
     * so the custom row must not be tapped before showInfo has run.
     */
    private var dateRange: DateRange? = null
    private val adapter = ListAdapter2<DateRangeItem>()

    /**
     * The presenter is updated before going back, so the new period is stored before this screen
     * leaves.
     */
    private fun selectDateRangeAndClose(dateRange: DateRange) {
        periodFilterPresenter.updatePeriod(dateRange)
        activity?.onBackPressed()
    }

    @ProvidePresenter
    fun providePeriodFilterPresenter(): AbsPeriodFilterPresenter {
        // Moxy calls this to create the presenter. Wrapping the argument's filter type in the
        // module lets the component build the presenter for that filter.
        val component = ComponentHolder.component.filterComponent(FilterModule(getFilterType()))
        return component.getPeriodPresenter()
    }

    private fun getFilterType(): FilterModule.FilterType {
        // The cast is to a non-null type, so it throws when the arguments or KEY_TYPE are missing.
        // The fragment therefore has to be created with createArgs.
        return (arguments?.getSerializable(KEY_TYPE) as FilterModule.FilterType)
    }

    private fun requireBinding(): RecyclerToolbarBinding {
        // Throws if it is called outside the span between onCreateView and onDestroyView, because
        // binding is null there.
        return binding!!
    }

    override fun showInfo(dateRange: DateRange) {
        this.dateRange = dateRange
        adapter.clearItems()
        // Always adds seven rows in a fixed order: six presets, then a custom row last.
        with(DateRange.presets) {
            adapter.addItem(DateRangeItem(last30Days()))
            adapter.addItem(DateRangeItem(yesterday()))
            adapter.addItem(DateRangeItem(today()))
            adapter.addItem(DateRangeItem(currentMonth()))
            adapter.addItem(DateRangeItem(currentQuarter()))
            adapter.addItem(DateRangeItem(currentYear()))

            // The custom row always exists. A CUSTOM range is shown as it is. Any other range, for
            // example a MONTH range, is copied into a custom range with the same dateFrom and
            // dateTo, so the custom row carries the current dates.
            if (dateRange.rangeType == RangeType.CUSTOM) {
                adapter.addItem(DateRangeItem(dateRange))
            } else {
                adapter.addItem(
                    DateRangeItem(custom(dateRange.dateFrom, dateRange.dateTo))
                )
            }
        }
        // Rows are marked by range type, not by dates. A MONTH range marks the current-month row.
        // For a CUSTOM range, only the last row is marked, because none of the presets added here
        // is CUSTOM.
        adapter.items.forEach { it.isSelected = it.dateRange.rangeType == dateRange.rangeType }
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment, which can outlive its view, no longer holds the
        // destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupRecyclerView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.apply {
            adapter = this@PeriodTransactionFilterFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Preset rows rebuild their range at click time instead of reusing the range stored in the
        // row. Any range type not listed here is ignored.
        adapter.setOnItemClickListener { v, p, item, pos ->
            when (item.dateRange.rangeType) {
                RangeType.CUSTOM -> showCustomDatePicker()
                RangeType.TODAY -> selectDateRangeAndClose(DateRange.presets.today())
                RangeType.YESTERDAY -> selectDateRangeAndClose(DateRange.presets.yesterday())
                RangeType.LAST_30_DAYS -> selectDateRangeAndClose(DateRange.presets.last30Days())
                RangeType.MONTH -> selectDateRangeAndClose(DateRange.presets.currentMonth())
                RangeType.CURRENT_QUARTER -> selectDateRangeAndClose(DateRange.presets.currentQuarter())
                RangeType.YEAR -> selectDateRangeAndClose(DateRange.presets.currentYear())
                else -> {
                }
            }
            true
        }
    }

    private fun showCustomDatePicker() {
        // Both ends default to the current moment. They are used when the current range is not
        // carried over into the picker.
        var startcalendar: Calendar? = Calendar.getInstance()
        var endCalendar: Calendar? = Calendar.getInstance()

        // Preselect the current range unless it is bounded by the filter's default limits
        val currentDateRange = dateRange!!
        if (currentDateRange.dateFrom.time != TransactionsFilter.getStartDate().time &&
            currentDateRange.dateTo.time != TransactionsFilter.getEndDate().time
        ) {
            startcalendar = DateUtils.toCalendar(currentDateRange.dateFrom)
            endCalendar = DateUtils.toCalendar(currentDateRange.dateTo)
        }

        // The dialog's picked dates are wrapped in a custom range and leave the screen through
        // selectDateRangeAndClose, just like the presets.
        CalendarDialogFragment()
            .withStartDate(startcalendar?.time)
            .withEndDate(endCalendar?.time)
            .setCallback { fromDate, toDate ->
                selectDateRangeAndClose(DateRange.presets.custom(fromDate.time, toDate.time))
            }
            .show(requireFragmentManager(), null)
    }

    companion object {
        private const val KEY_TYPE = "transaction_period_key_type"

        /**
         * Builds the arguments that getFilterType reads back under KEY_TYPE.
         */
        fun createArgs(type: FilterModule.FilterType) = bundleOf(KEY_TYPE to type)
    }
}
