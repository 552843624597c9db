/*
 * Shows a list of preset date ranges plus one custom range for choosing a statement period, and
 * hands the chosen range to a period presenter before leaving the screen. The filter type read
 * from the fragment arguments selects the filter component, which supplies both the dependencies
 * injected in onPreCreate and the presenter built in createPresenter. The presenter calls showInfo
 * with the current range; showInfo stores that range and rebuilds the rows. Tapping a row either
 * applies a preset or opens a calendar dialog seeded from the stored range. Every applied range
 * goes through applyDateRange, which updates the presenter and then exits.
 */
package welrera.ru.commonapp.ui.filters.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.formatting.DateUtils
import navigation.NavigationManager
import app.listitem.DateRangeItem
import ui.adapter.list.ListAdapter2
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as CommonApp
import welrera.ru.commonapp.databinding.FragmentPeriodFilterBinding
import app.filters.FilterPresenterProvider as FilterModule
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter
import welrera.ru.utils.DateRange
import welrera.ru.utils.DateRange.RangeType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.calendar.CalendarDialogFragment
import resources.Layouts
import app.accounts.views.InfoView
import java.util.Calendar
import javax.inject.Inject

class StatementPeriodFilterFragment :
    BaseFragment(Layouts.fragment_period_filter),
    InfoView {

    @InjectPresenter
    lateinit var periodFilterPresenter: AbsPeriodFilterPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Reads the value stored under "key_type" by newArgs. The cast targets a non-null type, so the
     * fragment must be created with those arguments.
     */
    private val filterType: FilterModule.FilterType
        get() = arguments?.getSerializable("key_type") as FilterModule.FilterType

    private val binding by viewBinding(FragmentPeriodFilterBinding::bind)

    private val adapter: ListAdapter2<DateRangeItem> = ListAdapter2()

    private fun setupViews() {
        setupToolbar()
        setupAdapter()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            this.setNavigationOnClickListener {
                navigationManager.back(this@StatementPeriodFilterFragment)
            }
        }
    }

    private fun setupAdapter() {
        with(binding.recyclerView) {
            adapter = this@StatementPeriodFilterFragment.adapter
            // Each tap computes a fresh preset from the row's range type instead of reusing the
            // range stored in the row, so the dates are current as of the tap. A CUSTOM row opens
            // the picker instead of applying a range immediately.
            this@StatementPeriodFilterFragment.adapter.withOnClickListener { _, _, item, _ ->
                when (item.dateRange.rangeType) {
                    RangeType.CURRENT_QUARTER -> applyDateRange(DateRange.presets.quarterToDate())
                    RangeType.BEFORE_QUARTER -> applyDateRange(DateRange.presets.previousQuarter())
                    RangeType.MONTH -> applyDateRange(DateRange.presets.monthToDate())
                    RangeType.BEFORE_MONTH -> applyDateRange(DateRange.presets.previousMonth())
                    RangeType.YEAR -> applyDateRange(DateRange.presets.yearToDate())
                    RangeType.TODAY -> applyDateRange(DateRange.presets.today())
                    RangeType.WEEK -> applyDateRange(DateRange.presets.thisWeek())
                    RangeType.CUSTOM -> showCustomDatePicker()
                    else -> Unit
                }
                true
            }
        }
    }

    /**
     * Stores the range for showCustomDatePicker, then rebuilds the list from scratch: six presets
     * in a fixed order, followed by the custom row.
     */
    override fun showInfo(dateRange: DateRange) {
        this.dateRange = dateRange

        adapter.clearItems()
        with(DateRange.presets) {
            adapter.addItem(
                DateRangeItem(
                    monthToDate()
                )
            )
            adapter.addItem(
                DateRangeItem(
                    thisWeek()
                )
            )
            adapter.addItem(
                DateRangeItem(
                    previousMonth()
                )
            )
            adapter.addItem(
                DateRangeItem(
                    previousQuarter()
                )
            )
            adapter.addItem(
                DateRangeItem(
                    quarterToDate()
                )
            )
            adapter.addItem(
                DateRangeItem(
                    yearToDate()
                )
            )
        }

        // The last row is the custom range, built from the current dates when no custom range is set
        if (dateRange.rangeType == RangeType.CUSTOM) {
            adapter.addItem(DateRangeItem(dateRange))
        } else {
            adapter.addItem(
                DateRangeItem(
                    DateRange.presets.custom(
                        dateRange.dateFrom,
                        dateRange.dateTo
                    )
                )
            )
        }
        // Rows are highlighted by range type, not by dates. For example, a current range of type
        // MONTH highlights the month-to-date row, and a CUSTOM range highlights the final row.
        adapter.items.forEach {
            it.isSelected = it.dateRange.rangeType == dateRange.rangeType
        }
        // A full refresh is used because the item list was replaced and the selection flags were
        // set directly on the items.
        adapter.notifyDataSetChanged()

    }

    /**
     * Remains null until the presenter first calls showInfo; until then the picker opens without a
     * start date.
     */
    private var dateRange: DateRange? = null

    private fun showCustomDatePicker() {
        val dateFrom = dateRange?.let {
            DateUtils.toCalendar(it.dateFrom)
        }
        // The stored end date is reused only for a custom range; any other type ends at the
        // current time. So a stored previous-month range opens the dialog from that range's start
        // date up to now.
        val dateTo = if (dateRange?.rangeType == RangeType.CUSTOM) {
            DateUtils.toCalendar(dateRange?.dateTo)
        } else {
            Calendar.getInstance()
        }
        CalendarDialogFragment()
            .withStartDate(dateFrom?.time)
            .withEndDate(dateTo.time)
            .setCallback { firstDate, secondDate ->
                applyDateRange(DateRange.presets.custom(firstDate.time, secondDate.time))
            }
            .show(requireFragmentManager(), null)
    }

    /**
     * Injects this fragment, including navigationManager, from a filter component built for the
     * same filter type that the presenter uses.
     */
    override fun onPreCreate() {
        CommonApp.getComponent()
            .filterComponent(FilterModule(filterType))
            .showStatementPeriodFilter(this)
    }

    @ProvidePresenter
    fun createPresenter(): AbsPeriodFilterPresenter {
        return CommonApp.getComponent()
            .filterComponent(FilterModule(filterType))
            .getPeriodPresenter()
    }

    /**
     * The presenter is updated before the exit call, so the new period is recorded before the
     * screen closes.
     */
    private fun applyDateRange(dateRange: DateRange) {
        periodFilterPresenter.updatePeriod(dateRange)
        navigationManager.exit(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {

        fun newArgs(type: FilterModule.FilterType) = bundleOf("key_type" to type)
    }
}
