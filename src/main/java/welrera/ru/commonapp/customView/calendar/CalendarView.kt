/*
 * Shows a scrolling list of months, with the current month at the bottom, where the user picks one
 * day or a date range and gets the result through a callback. setCalendarData must run first. It
 * stores the shared DateRangeState that each MonthItem and each per-month CalendarAdapter is built
 * from, then builds the week header, the month list and the listeners in setupCalendar. Each
 * CalendarAdapter gets this view as its DateSelectionListener. onDateClick and onDateLongClick
 * move startDate and endDate and redraw the selection label. Confirm turns the state into two
 * Calendars for callback and then calls completionListener.
 */
package welrera.ru.commonapp.customView.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarAdapter
import app.calendar.CompletionListener
import app.calendar.DataChangeListener
import app.calendar.DateRangeState
import app.calendar.DateSelectionListener
import app.ui.binding.GridSectionBinding
import app.ui.binding.ListItemBinding
import formatting.isSameMonth
import formatting.isSameYear
import formatting.isSameYearDate
import com.mikepenz.fastadapter.items.AbstractItem
import ui.adapter.list.ListAdapter2
import com.mikepenz.fastadapter.FastAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView(
    context: Context,
    attrs: AttributeSet,
): FrameLayout(context, attrs), DateSelectionListener {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child as soon as
     * the view is constructed.
     */
    val binding = ListItemBinding.inflate(LayoutInflater.from(context), this, true)
    // The select extension is joined so that deselect() in onDataChanged finds this adapter.
    private val adapter = ListAdapter2<MonthItem>().apply { addExtension(selectExtension) }
    /**
     * Not set until setCalendarData runs. MonthItem's init and every click handler read it, so
     * nothing may be built or clicked before that call.
     */
    lateinit var calendarData: DateRangeState
    /**
     * While null, both reset and confirm skip their callback work. Confirm still notifies
     * completionListener.
     */
    var callback: ((Calendar, Calendar) -> Unit)? = null
    /**
     * Created in setupCalendar. refreshHeader and the year-scroll methods depend on it, so they
     * only work after setCalendarData.
     */
    private lateinit var layoutManager: LinearLayoutManager
    var completionListener: CompletionListener? = null

    /**
     * Runs on every scroll. Because the layout is reversed, the first visible position is the
     * newest visible month, so the header shows that month's year.
     */
    private fun refreshHeader() {
        val firstItem = adapter.getItem(layoutManager.findFirstVisibleItemPosition())
        binding.textControlFive.text = firstItem.year

        //reverse layout
        binding.bannerImage.visibility =
            if (layoutManager.findLastVisibleItemPosition() != layoutManager.itemCount - 1) View.VISIBLE else View.INVISIBLE
        // Hidden while position 0 (the current month) is visible, because nothing newer can be
        // scrolled to.
        binding.avatarImage.visibility =
            if (layoutManager.findFirstVisibleItemPosition() == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Each item is one month, shiftMonth months before calendarData.today.
     */
    inner class MonthItem(private val shiftMonth: Int) : AbstractItem<MonthItem, MonthItem.MonthViewHolder>() {

        var title: String?
            private set
        val year: String

        init {
            val cal = Calendar.getInstance()
            // Works from calendarData.today, not the system clock, so calendarData must already be
            // set.
            cal.time = calendarData.today
            // Calendar.add rolls over years. With today in March 2024, a shift of 3 gives December
            // 2023.
            cal.add(Calendar.MONTH, -shiftMonth)
            title = SimpleDateFormat("LLLL", Locale.getDefault()).format(cal.time)
            // Capitalises only the first character of the standalone month name that LLLL gives.
            title = title!![0].uppercaseChar() + title!!.substring(1)
            year = SimpleDateFormat("yyyy", Locale.getDefault()).format(cal.time)
        }

        inner class MonthViewHolder(itemView: View) : FastAdapter.ViewHolder<MonthItem>(itemView) {
            private val binding = GridSectionBinding.bind(itemView)

            override fun bindView(item: MonthItem, payloads: List<Any>) {
                binding.apply {
                    titleText.text = item.title
                    subtitleText.text = item.year

                    // Each bind builds a new CalendarAdapter over the same shared calendarData.
                    // Rebinding, for example after notifyDataSetChanged, therefore shows the
                    // current selection.
                    gridView.adapter =
                        CalendarAdapter(
                            context,
                            calendarData,
                            item.shiftMonth,
                            this@CalendarView,
                            object : DataChangeListener {
                                // Clears the list adapter's selection through the select extension
                                // registered above.
                                override fun onDataChanged() {
                                    adapter.deselect()
                                }
                            },
                        )
                }
            }

            override fun unbindView(item: MonthItem) {
            }
        }

        /**
         * FastAdapter tells item kinds apart by this type id.
         */
        override fun getType() = ResourceIds.calendar_month_item
        override fun getLayoutRes() = ResIdsPrimary.item_calendar_month
        override fun getViewHolder(v: View) = MonthViewHolder(v)
    }

    /**
     * Each end gets its own pattern. The two labels are then joined by the date_range_format
     * string resource.
     */
    private fun formatRange(
        patternStart: String,
        patternEnd: String,
        calendarStart: Calendar,
        calendarEnd: Calendar
    ): String {
        val startLabel = SimpleDateFormat(patternStart, Locale.getDefault()).format(calendarStart.time)
        val endLabel = SimpleDateFormat(patternEnd, Locale.getDefault()).format(calendarEnd.time)
        return context.getString(ResourceIds2.date_range_format, startLabel, endLabel)
    }

    /**
     * Formats the short day name twice: once for its first letter, upper-cased in the default
     * locale, and once for the rest.
     */
    private fun formatWeekDay(weekDays: Calendar): String {
        // short weekday name with its first letter in upper case
        val day =
            SimpleDateFormat("EE", Locale.getDefault()).format(weekDays.time)
                .substring(0,1).uppercase(Locale.getDefault()) +
                    SimpleDateFormat("EE", Locale.getDefault()).format(weekDays.time)
                        .substring(1)
        return day
    }

    private fun setupCalendar() {
        // Replaced on every call, so the year-scroll methods always act on the manager the
        // RecyclerView is using.
        layoutManager = LinearLayoutManager(context).apply {
            reverseLayout = true //current month (position 0) at the bottom, earlier months above it
            isSmoothScrollbarEnabled = true
        }
        binding.itemRecycler.layoutManager = layoutManager

        val cal = Calendar.getInstance()

        // Setting DAY_OF_WEEK moves within the current week, so the header runs Monday to Sunday
        // whatever the locale's first day of the week is.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        binding.nameText.text = formatWeekDay(cal)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
        binding.dateText.text = formatWeekDay(cal)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
        binding.amountText.text = formatWeekDay(cal)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
        binding.statusText.text = formatWeekDay(cal)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
        binding.labelOne.text = formatWeekDay(cal)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        binding.labelTwo.text = formatWeekDay(cal)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        binding.labelThree.text = formatWeekDay(cal)

        // Cleared first so that a repeated setCalendarData call does not append a second set of
        // months.
        adapter.clearItems()

        // Only the year and month of this floor are used below, so the day set on it does not
        // matter.
        val minCalendarData = Calendar.getInstance()
        val currentDate= Calendar.getInstance()
        val currentMonth = currentDate[Calendar.MONTH]
        val year = currentDate[Calendar.YEAR]
        binding.textControlFive.text = year.toString()
        minCalendarData.set(2014, Calendar.JANUARY, 1)

        val minMonth = minCalendarData[Calendar.MONTH]
        val minYear = minCalendarData[Calendar.YEAR]
        // Item i shows the month i months before today, position 0 being the current month. With
        // January 2014 as the floor, a current date in March 2024 gives (2024 - 2014) * 12 - 0 + 2
        // + 1 = 123 items, and the last one (shift 122) is January 2014.
        val monthCount = (year - minYear) * 12 - minMonth + currentMonth + 1
        for (i in 0 until monthCount) {
            adapter.addItem(MonthItem(i))
        }
        binding.itemRecycler.adapter = adapter

        //listeners
        binding.textControlTwo.setOnClickListener { resetClick() }
        binding.textControlThree.setOnClickListener { confirmClick() }

        // Shows the initial selection before the user touches anything, falling back to today.
        updateSelectionLabel()

        //scroll to the current month
        binding.itemRecycler.scrollToPosition(0)

        binding.itemRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    refreshHeader()
                }
            }
        )
    }

    /**
     * Moves twelve positions toward position 0, that is, newer months, stopping at 0. With the
     * first visible position at 8, 8 - 12 = -4 becomes 0.
     */
    private fun scrollToPreviousYear() {
        val year = 12
        val previous = layoutManager.findFirstVisibleItemPosition() - year
        val previousYearIndex = if (previous < 0) 0 else previous
        layoutManager.smoothScrollToPosition(binding.itemRecycler, null, previousYearIndex)
    }

    /**
     * Moves twelve positions further from position 0, that is, older months, capped at the last
     * item. With 123 items and the last visible at 115, 127 ≥ 123, so the target is 122.
     */
    private fun scrollToNextYear() {
        val year = 12
        val lastMonthIndex = layoutManager.findLastVisibleItemPosition()
        val totalItemsCount = layoutManager.itemCount
        val nextYearIndex = if (lastMonthIndex + year >= totalItemsCount) totalItemsCount - 1 else lastMonthIndex + year
        layoutManager.smoothScrollToPosition(binding.itemRecycler, null, nextYearIndex)
    }

    /**
     * With no end date, a single day is shown. The first three checks fall back to full dates with
     * years, and only ranges that pass them drop the year.
     */
    private fun updateSelectionLabel() {
        val selectionStart = Calendar.getInstance()
        if(calendarData.startDate != null) {
            selectionStart.time = calendarData.startDate
        }
        else {
            selectionStart.time = calendarData.today
        }

        val selectionEnd = calendarData.endDate?.let { date ->
            Calendar.getInstance().also { it.time = date }
        }

        if (selectionEnd == null) {
            val text = SimpleDateFormat("EE, dd MMMM", Locale.getDefault()).format(selectionStart.time)
            binding.textControlFour.text = text
        } else {
            binding.textControlFour.text = when {
                !selectionStart.isSameYear(selectionEnd) -> {
                    formatRange("d.MM.yyyy", "d.MM.yyyy", selectionStart, selectionEnd) //dd.mm.yyyy - dd.mm.yyyy
                }
                !calendarData.today.isSameYearDate(selectionStart.time) -> {
                    formatRange("d.MM.yyyy", "d.MM.yyyy", selectionStart, selectionEnd) //dd.mm.yyyy - dd.mm.yyyy
                }
                !calendarData.today.isSameYearDate(selectionEnd.time) -> {
                    formatRange("d.MM.yyyy", "d.MM.yyyy", selectionStart, selectionEnd) //dd.mm.yyyy - dd.mm.yyyy
                }
                // When every year check passes and isSameMonth holds, a start of 3 May and an end
                // of 9 May give "3" and "9 May" in an English locale.
                selectionStart.isSameMonth(selectionEnd) -> {
                    formatRange("d", "d MMMM", selectionStart, selectionEnd) //dd - d mmmm
                }
                else -> {
                    formatRange("d MMMM", "d MMMM", selectionStart, selectionEnd) //d mmmm - d mmmm
                }
            }
        }
        // Set again on every label update; each call only replaces the previous listener.
        binding.bannerImage.setOnClickListener { scrollToNextYear() }
        binding.avatarImage.setOnClickListener { scrollToPreviousYear() }
    }

    /**
     * Selection rules: the first tap sets the start. A second, earlier tap becomes the start and
     * pushes the old start to the end, so start 10 and tap 5 gives 5–10. A later tap becomes the
     * end, and the same day keeps a single day. A tap on a full range starts a new single-day
     * selection. The !! is reached only after the null-start branch has been ruled out.
     */
    override fun onDateClick(selectedDate: Date) {
        when {
            calendarData.startDate == null -> {
                calendarData.startDate = selectedDate

                updateSelectionLabel()
            }
            calendarData.endDate == null && selectedDate.time < calendarData.startDate!!.time -> {
                calendarData.endDate = calendarData.startDate
                calendarData.startDate = selectedDate

                updateSelectionLabel()
            }
            calendarData.endDate == null && selectedDate.time == calendarData.startDate!!.time -> {
                calendarData.endDate = null
                calendarData.startDate = selectedDate

                updateSelectionLabel()
            }
            calendarData.endDate == null && selectedDate.time > calendarData.startDate!!.time -> {
                calendarData.endDate = selectedDate

                updateSelectionLabel()
            }
            calendarData.endDate != null -> {
                calendarData.endDate = null
                calendarData.startDate = selectedDate

                updateSelectionLabel()
            }
            else -> {}
        }
    }

    /**
     * A long press always starts a new single-day selection, whatever was selected before.
     */
    override fun onDateLongClick(selectedDate: Date) {
        calendarData.endDate = null
        calendarData.startDate = selectedDate

        updateSelectionLabel()
    }

    private fun resetClick() {
        if (callback == null) return

        calendarData.startDate = calendarData.today
        calendarData.endDate = null
        // Rebinds every month so each gets a fresh CalendarAdapter showing today as the only
        // selected day. The list then scrolls back to position 0.
        adapter.notifyDataSetChanged()
        updateSelectionLabel()
        layoutManager.smoothScrollToPosition(binding.itemRecycler, null, 0)
    }

    /**
     * The start falls back to today. The end falls back to the start, so a single-day selection
     * reaches callback as two equal Calendars.
     */
    private fun confirmClick() {
        if (callback != null) {
            val start = Calendar.getInstance().also {
                it.time = calendarData.startDate ?: calendarData.today
            }
            val end = Calendar.getInstance().also {
                if (calendarData.endDate != null) {
                    it.time = calendarData.endDate
                } else it.time = calendarData.startDate ?: calendarData.today
            }

            callback?.invoke(start, end)
        }
        // Called even when callback is null.
        completionListener?.complete()
    }

    /**
     * JvmName keeps this method from clashing with the setter the JVM generates for the public var
     * of the same name. The same applies to the two setters below.
     */
    @JvmName("applyCalendarData") fun setCalendarData(calendarData: DateRangeState) {
        this.calendarData = calendarData
        // Equal start and end collapse to a single day with endDate null. When both are null the
        // comparison is also true, and nothing changes.
        if (calendarData.startDate?.time == calendarData.endDate?.time)
            calendarData.endDate = null
        setupCalendar()
    }

    @JvmName("applyCallback") fun setCallback(callback: (Calendar, Calendar) -> Unit) {
        this.callback = callback
    }

    @JvmName("applyCompletionListener") fun setCompletionListener(listener: CompletionListener?) {
        completionListener = listener
    }
}
