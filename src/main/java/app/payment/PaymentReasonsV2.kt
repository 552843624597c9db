/*
 * Groups a date, a list of linked documents, a number and a type read from JSON, and only the date
 * and the document list have getters. It implements Serializable, and its Date, String and
 * PaymentReasonsDocV2 contents are serializable too.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class PaymentReasonsV2 : Serializable {
    @SerializedName("Date")
    private var date: Date? = null

    @SerializedName("Docs")
    private var docs: List<PaymentReasonsDocV2>? = null

    @SerializedName("Number")
    private var number: String? = null

    @SerializedName("Type")
    private var type: String? = null

    fun getDate(): Date? {
        return date
    }

    fun getDocs(): List<PaymentReasonsDocV2>? {
        return docs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentReasonsV2) return false

        if (number != other.number) return false
        if (type != other.type) return false
        if (date != other.date) return false
        // List equality goes element by element in order using PaymentReasonsDocV2.equals, so the
        // same documents in another order make two objects unequal. Date equality compares
        // millisecond time values.
        if (docs != other.docs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (docs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentReasonsV2(number=$number, type=$type, date=$date, docs=$docs)"
    }
}
