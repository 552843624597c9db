/*
 * Shows a dialog with two hour pickers for a start and end time, and hands the pair to a
 * TimeRangeListener on confirm. Each picker's choices are rebuilt from the other's value so that
 * start stays before end: moving the start picker (secondPicker) rebuilds the end list in
 * firstPicker, and the reverse. onCreateDialog first restores the times from saved state, then
 * createView fills both pickers. Times move between pickers as H:mm strings, which parseTime turns
 * back into Dates.
 */
package welrera.ru.commonapp.ui.settings.notifications.phone

import app.formatting.DateUtils
import logging.warn
import app.resources.ResIdsPrimary
import app.resources.ResIdsTextual
import resources.ResourceIds
import app.ui.binding.NumberPickerBinding
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class TimeRangeDialogFragment : DialogFragment() {

    private var _binding: NumberPickerBinding? = null
    /**
     * Only the hour and minute are used; createView reads both fields, so they must be set before
     * the dialog is created.
     */
    var startTime = Date(0)
    var endTime = Date(0)
    /**
     * Not kept in the saved state, so after recreation it is null until assigned again, and
     * confirm then does nothing.
     */
    var listener: TimeRangeListener? = null

    /**
     * Throws between onDestroyView and the next createView.
     */
    private val binding get() = _binding!!

    private fun onStartTimeChanged(
        view: View,
        numberPicker: NumberPicker,
        oldValue: Int,
        newValue: Int
    ) {
        // secondPicker holds the start choices, so its label at the new index is the start time;
        // the end list is then rebuilt to stay after it.
        val time = binding.secondPicker.displayedValues[newValue]
        startTime = parseTime(time)
        updateEndTimePicker(view)
    }

    private fun onEndTimeChanged(
        view: View,
        numberPicker: NumberPicker,
        oldValue: Int,
        newValue: Int
    ) {
        val time = binding.firstPicker.displayedValues[newValue]
        endTime = parseTime(time)
        updateStartTimePicker(view)
    }

    /**
     * Builds end choices: each whole hour after the start, then 23:59. From 22:00 this gives 23:00
     * and 23:59. From 22:30 it gives only 23:00, because 23:59 is added only when the next hour is
     * below 23 or the start is on the hour.
     */
    private fun buildStartHours(startTime: Date): Array<String> {
        val calendar = DateUtils.toCalendar(startTime)
        val hour = calendar[Calendar.HOUR_OF_DAY] + 1
        val result = mutableListOf<String>()
        for (i in hour until 24) {
            result.add("%d:00".format(i))
        }
        if (hour < 23 || calendar[Calendar.MINUTE] == 0) {
            result.add("23:59")
        }
        return result.toTypedArray()
    }

    /**
     * Builds start choices, which are the whole hours strictly before the end. End 5:00 gives 0:00
     * to 4:00, end 23:59 gives 0:00 to 23:00, and end 0:00 gives an empty list.
     */
    private fun buildEndHours(endTime: Date): Array<String> {
        val calendar = DateUtils.toCalendar(endTime)
        var hour = calendar[Calendar.HOUR_OF_DAY]
        if (calendar[Calendar.MINUTE] == 0) {
            hour -= 1
        }
        val result = mutableListOf<String>()
        if (hour >= 0) {
            for (i in 0..hour) {
                result.add("%d:00".format(i))
            }
        }
        return result.toTypedArray()
    }

    private fun updateEndTimePicker(view: View) {
        val picker = binding.firstPicker
        // Range and value are reset before the new labels go in, so the old maximum is never
        // paired with a shorter array.
        picker.displayedValues = null
        picker.maxValue = 0
        picker.value = 0
        picker.displayedValues = buildStartHours(startTime)
        picker.minValue = 0
        picker.maxValue = picker.displayedValues.size - 1
        var value = -1
        for (i in picker.displayedValues.indices) {
            // H:mm has no leading zero, like the %d:00 labels, so 7:00 matches "7:00"; value stays
            // -1 if nothing matches.
            if (picker.displayedValues[i] == DateUtils.formatRu(endTime, "H:mm")) {
                value = i
                break
            }
        }
        picker.value = value
    }

    private fun updateStartTimePicker(view: View) {
        val picker = binding.secondPicker
        picker.displayedValues = null
        picker.maxValue = 0
        picker.value = 0
        picker.displayedValues = buildEndHours(endTime)
        picker.minValue = 0
        picker.maxValue = picker.displayedValues.size - 1
        var value = -1
        for (i in picker.displayedValues.indices) {
            if (picker.displayedValues[i] == DateUtils.formatRu(startTime, "H:mm")) {
                value = i
                break
            }
        }
        picker.value = value
    }


    private fun onConfirmClicked(dialog: DialogInterface, i: Int) {
        listener?.onTimeRangeSelected(startTime, endTime)
    }

    private fun onCancelClicked(dialog: DialogInterface, i: Int) {
        // Only cancels; the listener is not called.
        this.dialog?.cancel()
    }


    // Parses "H:mm"; invalid input falls back to 0:00
    private fun parseTime(strTime: String): Date {
        val hoursRegex = 0..23
        val minutesRegex = 0..59

        var minutes: Int
        var hours: Int
        if (strTime.length in 4..5) {
            // The text before the last three characters is the hour and the last two are the
            // minutes: "7:00" gives 7 and 0, "23:59" gives 23 and 59.
            hours = strTime.substring(0, strTime.length - 3).toInt()
            minutes = strTime.slice(strTime.length - 2 until strTime.length).toInt()
        } else {
            hours = 0
            minutes = 0
        }
        if (hours !in hoursRegex || minutes !in minutesRegex) {
            warn(this, "Invalid time \"$strTime\"")
            hours = 0
            minutes = 0
        }
        return DateUtils.createDate(0, 0, 0, hours, minutes, 0)
    }

    fun createView(): View {
        val view =
            requireActivity().layoutInflater.inflate(ResIdsPrimary.time_range_layout, null)
        _binding = NumberPickerBinding.bind(view)

        // The start list depends on endTime and the end list on startTime, so both fields must
        // hold their final values before these calls.
        updateStartTimePicker(view)
        binding.secondPicker.setOnValueChangedListener { picker, oldValue, newValue ->
            onStartTimeChanged(view, picker, oldValue, newValue)
        }

        updateEndTimePicker(view)
        binding.firstPicker.setOnValueChangedListener { picker, oldValue, newValue ->
            onEndTimeChanged(view, picker, oldValue, newValue)
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            // Restored before createView so the pickers are built from the saved times; a missing
            // key keeps the current value.
            startTime = Date(savedInstanceState.getLong(KEY_START_TIME, startTime.time))
            endTime = Date(savedInstanceState.getLong(KEY_END_TIME, endTime.time))
        }
        val builder = AlertDialog.Builder(activity, ResIdsTextual.dialogTheme)
        builder.setView(createView())
            .setPositiveButton(getString(ResourceIds.confirm)) { dialog, i ->
                onConfirmClicked(
                    dialog,
                    i
                )
            }
            .setNegativeButton(getString(ResourceIds.cancel)) { dialog, i ->
                onCancelClicked(
                    dialog,
                    i
                )
            }
        return builder.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_START_TIME, startTime.time)
        outState.putLong(KEY_END_TIME, endTime.time)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_START_TIME = "start_time"
        private const val KEY_END_TIME = "end_time"
    }
}
