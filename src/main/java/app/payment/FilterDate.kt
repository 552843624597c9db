/*
 * Turns an optional start and end Date into the From and To strings that Gson writes, formatting
 * them once at construction with a single shared formatter. The Date fields are transient, so Gson
 * skips them, yet equals, hashCode and toString use them instead of the strings.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

class FilterDate(fromDate: Date?, toDate: Date?) {
    @Transient
    private val fromDate: Date?
    @Transient
    private val toDate: Date?
    // Serialized instead of the dates, formatted as yyyy-MM-dd
    @SerializedName("From")
    private var from: String? = null
    @SerializedName("To")
    private var to: String? = null

    init {
        this.fromDate = fromDate
        this.toDate = toDate

        from = formatDate(fromDate)
        to = formatDate(toDate)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FilterDate) return false
        if (fromDate != o.fromDate) return false
        return if (toDate != o.toDate) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        result = fromDate?.hashCode() ?: 0
        result = 31 * result + (toDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterDate(fromDate=$fromDate, toDate=$toDate)"
    }

    private fun formatDate(date: Date?): String? {
        // SimpleDateFormat keeps mutable state, so the shared instance is locked while formatting.
        // A null date stays null, and Gson's default settings then leave its key out of the
        // output.
        return if (date != null) synchronized(dateFormat) { dateFormat.format(date) } else null
    }

    companion object {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    }
}
