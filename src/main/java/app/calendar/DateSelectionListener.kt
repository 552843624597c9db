/*
 * Receives the Date of a clicked or long-pressed enabled cell from CalendarAdapter.
 */
package app.calendar

import java.util.Date

interface DateSelectionListener {
    fun onDateClick(selectedDate: Date)
    fun onDateLongClick(selectedDate: Date)
}
