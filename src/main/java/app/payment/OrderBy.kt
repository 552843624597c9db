/*
 * Builds a sort specification: the transient enum fields, which Gson skips, feed the serialized
 * Date and DelayedDueDate strings.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class OrderBy(
        @Transient
        private val byDate: SortDirection? = null,

        @Transient
        private val byDelayedDueDate: SortDirection? = null
) {
    // Sort directions are sent as their string values
    @SerializedName("Date")
    private val date: String? = byDate?.getValue()

    /**
     * Set once at construction from the enum, and a null direction leaves it null, which Gson
     * omits by default. Example: OrderBy(byDate = SortDirection.DESC) serializes only Date, as
     * desc.
     */
    @SerializedName("DelayedDueDate")
    private val delayedDueDate: String? = byDelayedDueDate?.getValue()

    /**
     * Compares only the enums, since the strings are derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderBy) return false

        if (byDate != other.byDate) return false
        if (byDelayedDueDate != other.byDelayedDueDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byDate?.hashCode() ?: 0
        result = 31 * result + (byDelayedDueDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderBy(byDate=$byDate, byDelayedDueDate=$byDelayedDueDate)"
    }
}
