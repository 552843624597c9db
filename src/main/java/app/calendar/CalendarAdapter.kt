/*
 * Builds the day cells for one month in a GridView and draws the selected date range over them.
 * The init block fills dates with whole Monday-to-Sunday weeks covering the month shiftMonth
 * months before calendarData.today. getView then styles each cell from calendarData's today,
 * startDate and endDate, and hides days that belong to other months. Clicks on enabled days go to
 * the DateSelectionListener, and notifyDataSetChanged then redraws the grid and tells the
 * DataChangeListener. Because dates starts on a Monday, position % 7 is 0 in the Monday column and
 * 6 in the Sunday column.
 */
package app.calendar

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import androidx.core.content.ContextCompat
import app.formatting.DateUtils
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.ui.binding.FrameBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

/**
 * shiftMonth counts months back from calendarData.today, so 0 shows today's month and 1 shows the
 * month before it. Both listeners may be null; clicks then only redraw the grid.
 */
class CalendarAdapter(
    context: Context,
    private val calendarData: DateRangeState,
    private val shiftMonth: Int,
    private val listener: DateSelectionListener?,
    private val gridListener: DataChangeListener?
) : ArrayAdapter<Any?>(context, ResIdsPrimary.calendarDayItem) {
    /**
     * Holds every cell's date in display order and is filled once in init. The position used by
     * getView, getItem and the click handlers indexes this list.
     */
    private var dates: MutableList<Date> = ArrayList()
    /**
     * Holds the cell inflated by the most recent getView call; each call replaces it before using
     * it.
     */
    private var binding: FrameBinding? = null

    private var inflater: LayoutInflater? = null
    /**
     * Holds today as a Calendar, used to mark today and to disable the days after it.
     */
    private var todayCalendar: Calendar? = null

    init {
        inflater = LayoutInflater.from(context)

        todayCalendar = DateUtils.toCalendar(calendarData.today)

        dates = ArrayList()

        // Use a specific locale with Monday as the first day of the week
        val calendar = Calendar.getInstance(Locale.ROOT)
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.minimalDaysInFirstWeek = 1 // Ensures first week has at least one day

        // Starts from today and steps back shiftMonth months. Calendar.add clamps the day of month
        // when the target month is shorter, which does not matter because only the month is used
        // below.
        calendar.time = calendarData.today
        calendar.add(Calendar.MONTH, -shiftMonth)

        // Number of cells: the weeks of the month times seven
        val daysInMonth = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7

        // Set the calendar to the first day of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7.
        val firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK)

        // Counts the days to step back to the Monday on or before the 1st. Monday gives 0 and
        // Wednesday (4) gives 2. Sunday gives -1, which is turned into 6.
        var shiftBefore = firstDayOfMonth - Calendar.MONDAY
        if (shiftBefore < 0) {
            shiftBefore = 6
        }

        calendar.add(Calendar.DAY_OF_MONTH, -shiftBefore)

        // Example: a 31-day month starting on a Sunday spans 6 Monday-first weeks, so 42 cells are
        // added: 6 from the previous month, 31 from this month and 5 from the next.
        while (dates.size < daysInMonth) {
            val time = calendar.time
            dates.add(time)

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun onCellClick(position: Int, view: View) {
        // Round-trips the cell date through a Calendar before handing it to the listener, then
        // redraws every cell, which also notifies gridListener.
        val calendar = DateUtils.toCalendar(dates[position])
        listener?.onDateClick(calendar.time)
        notifyDataSetChanged()
    }

    private fun onCellLongClick(position: Int, view: View): Boolean {
        listener?.onDateLongClick(dates[position])
        notifyDataSetChanged()
        // Returning true consumes the long press, so the plain click handler does not fire as
        // well.
        return true
    }

    fun setSelectionBackground(view: View) {
        // Sets the edge shape used where the range band stops at a start, an end or a row edge.
        // The resource must inflate to a LayerDrawable or the cast throws.
        val drawable = ContextCompat.getDrawable(view.context, DrawableRes2.rangeEdgeBackground) as LayerDrawable
        view.background = drawable
    }

    override fun getItem(position: Int): Date {
        return dates[position]
    }

    override fun getCount(): Int {
        return dates.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is not reused. A new cell is inflated on every call, so no styling carries
        // over from another position.
        binding = FrameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val dayCalendar = Calendar.getInstance(Locale.ROOT)
        dayCalendar.time = dates[position]

        // Computes the displayed month the same way init does.
        val currentMonth = DateUtils.toCalendar(calendarData.today)
        currentMonth.add(Calendar.MONTH, -shiftMonth)

        val startDateCalendar = calendarData.startDate?.let { DateUtils.toCalendar(it) }
        val endDateCalendar = calendarData.endDate?.let { DateUtils.toCalendar(it) }

        // Days from neighbouring months stay in the grid to keep the weekday columns aligned, but
        // they are hidden and get no label.
        if (!DateUtils.isSameYear(dayCalendar, currentMonth) || !DateUtils.isSameMonth(
                dayCalendar,
                currentMonth
            )
        ) {
            binding?.root?.visibility = View.GONE
            return binding!!.root
        }

        binding?.label?.text = dayCalendar.get(Calendar.DAY_OF_MONTH).toString()

        // Days after today keep the secondary colour and return here, so they get no click
        // listeners and none of the range styling below.
        if (dayCalendar.after(todayCalendar)) {
            binding?.label?.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.secondaryText))
            return binding!!.root
        }

        binding?.container?.setOnClickListener { view1: View -> onCellClick(position, view1) }
        binding?.container?.setOnLongClickListener { view: View ->
            onCellLongClick(
                position,
                view
            )
        }

        // Sets the defaults for an enabled cell. The blocks below override them in order, and
        // later blocks win.
        binding?.contentContainer?.setBackgroundResource(0)
        binding?.label?.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.primaryText))
        binding?.container?.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes2.cellBackground))

        if (DateUtils.isSameDayDate(dayCalendar.time, todayCalendar!!.time)) {
            val drawable =
                ContextCompat.getDrawable(getContext(), DrawableRes2.todayBackground) as LayerDrawable
            binding?.contentContainer?.background = drawable
        }

        // Weekends get the secondary colour, which the selection blocks further down can still
        // replace.
        if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            binding?.label?.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.secondaryText))
        }


        // Half a column: margins of this size make the range band start or stop at the middle of a
        // cell. The cast throws if parent is not a GridView.
        val columnWidth = (parent as GridView).columnWidth / 2
        // Set start margin to current cell
        if (startDateCalendar != null && endDateCalendar != null) {
            // The start day draws the band only from its middle rightwards. If it is the month's
            // last day, nothing follows it in this month, so it gets no band. When start and end
            // are the same day, only this branch runs.
            if (DateUtils.isSameDay(dayCalendar, startDateCalendar)) {
                if (dayCalendar.get(Calendar.DAY_OF_MONTH) != dayCalendar.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    )
                ) {
                    applyMargins(binding!!.overlay, columnWidth, null)

                    setSelectionBackground(binding!!.contentContainer)
                }
            } else if (isDateBetween(dayCalendar, startDateCalendar, endDateCalendar)) {
                binding!!.overlay.show()

                if (position % 7 == 0 || dayCalendar.get(Calendar.DAY_OF_MONTH) == 1) { // Monday or the first day of the month
                    applyMargins(binding!!.overlay, columnWidth, null)
                    setSelectionBackground(binding!!.contentContainer)
                }

                if ((position + 1) % 7 == 0 || dayCalendar.get(Calendar.DAY_OF_MONTH) == dayCalendar.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    )
                ) { // Sunday or the last day of the month
                    applyMargins(binding!!.overlay, null, columnWidth)
                    setSelectionBackground(binding!!.contentContainer)
                }

                // A 1st that falls on a Sunday, or a last day that falls on a Monday, sits alone
                // in its row within this month. Its band is therefore hidden and only the edge
                // shape remains.
                if (dayCalendar.get(Calendar.DAY_OF_MONTH) == 1 && dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ||
                    dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && dayCalendar.get(
                        Calendar.DAY_OF_MONTH
                    ) == dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                ) {
                    binding?.container?.setBackgroundColor(
                        ContextCompat.getColor(
                            getContext(),
                            ColorRes2.cellBackground
                        )
                    )
                    binding?.overlay?.makeInvisible()
                    setSelectionBackground(binding!!.contentContainer)
                }
            } else if (DateUtils.isSameDay(dayCalendar, endDateCalendar)) {
                // The end day draws the band from its left edge to its middle. The 1st is skipped
                // because no earlier day of this month precedes it.
                if (dayCalendar.get(Calendar.DAY_OF_MONTH) != 1) {
                    applyMargins(binding!!.overlay, null, columnWidth)

                    setSelectionBackground(binding!!.contentContainer)
                }
            }

            // An end day in the Monday column, or a start day in the Sunday column, has its
            // container set back to the plain cell colour.
            if (position % 7 == 0 && DateUtils.isSameDay(
                    dayCalendar,
                    endDateCalendar
                ) || (position + 1) % 7 == 0 && DateUtils.isSameDay(dayCalendar, startDateCalendar)
            ) {
                binding?.container?.setBackgroundColor(
                    ContextCompat.getColor(
                        getContext(),
                        ColorRes2.cellBackground
                    )
                )
            }
        }

        // Needs only startDate, so a lone start day is marked before an end is chosen. This
        // replaces the today or edge background set above.
        if (startDateCalendar != null) {
            if (DateUtils.isSameDay(dayCalendar, startDateCalendar) && DateUtils.isSameMonth(
                    currentMonth,
                    dayCalendar
                )
            ) {
                val drawable =
                    ContextCompat.getDrawable(getContext(), DrawableRes2.selectedDayBackground) as LayerDrawable
                binding?.contentContainer?.background = drawable
                binding?.label?.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.selectedText))
            }
        }

        if (startDateCalendar != null && endDateCalendar != null) {
            // Days inside the range get the selected text colour, which overrides the weekend
            // grey.
            if (isDateBetween(dayCalendar, startDateCalendar, endDateCalendar)) {
                binding?.label?.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.selectedText))
            }
        }

        // Marks the end day the same way as the start day, again replacing earlier backgrounds.
        if (endDateCalendar != null && DateUtils.isSameDay(dayCalendar, endDateCalendar) && DateUtils.isSameMonth(currentMonth, dayCalendar)) {
            val drawable =
                ContextCompat.getDrawable(getContext(), DrawableRes2.selectedDayBackground) as LayerDrawable
            binding?.contentContainer?.background = drawable
            binding?.label?.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.selectedText))
        }

        return binding!!.root
    }

    /**
     * Reports every redraw, including those after clicks, to gridListener.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        gridListener?.onDataChanged()
    }
}
