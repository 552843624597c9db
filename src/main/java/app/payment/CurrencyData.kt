/*
 * Holds one currency fund-transfer notification as Gson maps it from the JSON keys named in
 * @SerializedName, and is Serializable so it can be passed as a whole. Its fields are written only
 * by deserialization: id and endDate have no public accessor, and the other three have private
 * setters. Equality, hashing and the text form all cover the same five fields.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class CurrencyData: Serializable {
    @SerializedName("CurrFundTransferNotificationId")
    private var id: String? = null

    @SerializedName("CurrFundTransferNotificationStatus")
    var status: String? = null
        private set

    @SerializedName("CurrencyDate")
    var date: Date? = null
        private set

    @SerializedName("CurrFundTransferNotificationEndDate")
    private var endDate: Date? = null

    @SerializedName("TaskId")
    var taskId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyData) return false

        // id and endDate count here even though callers cannot read them, so two notifications
        // that look the same from outside may still be unequal.
        if (id != other.id) return false
        if (status != other.status) return false
        if (date != other.date) return false
        if (endDate != other.endDate) return false
        if (taskId != other.taskId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 before the running value is multiplied by 31, so the field order
        // matters to the result.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyData(id=$id, status=$status, date=$date, endDate=$endDate, taskId=$taskId)"
    }
}
