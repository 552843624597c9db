/*
 * CalendarAdapter calls this after each of its notifyDataSetChanged redraws.
 */
package app.calendar

interface DataChangeListener {
    fun onDataChanged()
}
