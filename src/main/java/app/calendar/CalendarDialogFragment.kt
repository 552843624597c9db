/*
 * Shows a frameless dialog that hosts a calendar view, which edits a date range and reports the
 * chosen dates through a callback. Callers set it up with the chainable withStartDate, withEndDate
 * and setCallback before it is shown. In onCreateView the range, the callback and the fragment
 * itself, as completion listener, are handed to the calendar view. Either completion or the
 * toolbar's navigation button dismisses the dialog.
 */
package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.PaymentPurpose
import app.ui.binding.ListItemBinding
import app.ui.binding.CalendarDialogBinding
import java.util.Calendar
import java.util.Date

class CalendarDialogFragment : DialogFragment(), CompletionListener {

    /**
     * Binding that the calendar view exposes and that holds the toolbar; it is set in onCreateView
     * and cleared in onDestroyView.
     */
    private var dialogBinding: ListItemBinding? = null

    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = dialogBinding!!

    private var calendarBinding: CalendarDialogBinding? = null

    private val calendarBinding2 get() = calendarBinding!!

    /**
     * Passed to the calendar view in onCreateView, so the dates set through withStartDate or
     * withEndDate before that call are the ones the view receives.
     */
    private val range = DateRangeState()

    private var callback: ((Calendar, Calendar) -> Unit)? = null

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setStyle(STYLE_NO_FRAME, PaymentPurpose.theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CalendarDialogBinding.inflate(inflater,container,false)
        calendarBinding = binding
        dialogBinding = binding.calendarView.binding
        calendarBinding2.calendarView.setCalendarData(range)
        // Only a callback set before the view is created is passed on; a later setCallback is
        // stored in the field but does not reach the current view.
        callback?.let {
            calendarBinding2.calendarView.callback = it
        }
        // Lets the calendar view close the dialog by calling complete().
        calendarBinding2.calendarView.completionListener = this

        return calendarBinding2.root
    }

    override fun onDestroyView() {
        // Both bindings are dropped so the fragment keeps no view references; the accessors throw
        // until the next onCreateView.
        dialogBinding = null

        calendarBinding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTop.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    override fun complete() {
        dismiss()
    }

    fun setCallback(callback: (Calendar, Calendar) -> Unit): CalendarDialogFragment {
        this.callback = callback
        return this
    }

    fun withEndDate(endDate: Date?): CalendarDialogFragment {
        range.endDate = endDate
        return this
    }

    fun withStartDate(startDate: Date?): CalendarDialogFragment {
        range.startDate = startDate
        return this
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }
}
