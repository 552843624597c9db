/*
 * Holds one feed event's fields and formats its creation date for display; title and subtitle are
 * mutable and stay null until set after construction.
 */
package app.events4

import app.formatting.DateUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Event(

    val id: String,

    val eventCode: String,

    val eventData: String,

    val createDate: Date,

    val category: String,

    val wasRead: Boolean,

    val message: String,

    val payloads: String?,

    val advice: String,

) {

    var subtitle: String? = null
    var title: String? = null

    fun getDisplayDate(): String {
        val formatter = DateFormat.getDateInstance(DateFormat.LONG, Locale("ru"))
        var result = formatter.format(createDate)

        val todayDate = Calendar.getInstance()
        val yesterdayDate = Calendar.getInstance()
        yesterdayDate.time = todayDate.time
        // Calendar.add rolls over month and year, so on 1 March yesterday becomes the last day of
        // February.
        yesterdayDate.add(Calendar.DAY_OF_MONTH, -1)

        // This local Calendar shadows the createDate property, so the property has to be read
        // through this.createDate on the next line.
        val createDate = Calendar.getInstance()
        createDate.time = this.createDate

        if (DateUtils.isSameDay(todayDate, createDate)) {
            result = "Сегодня, $result"
        } else if (DateUtils.isSameDay(yesterdayDate, createDate)) {
            result = "Вчера, $result"
        }

        return result
    }

}
