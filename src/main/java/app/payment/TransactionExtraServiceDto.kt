/*
 * Describes one extra service on a transaction, namely its commission, a hint and a name. Gson
 * fills it, and private setters leave it read-only to callers.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TransactionExtraServiceDto {

    @SerializedName("Commission")
    var commission: BigDecimal? = null
        private set

    @SerializedName("Hint")
    var hint: String? = null
        private set

    @SerializedName("Name")
    var name: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionExtraServiceDto) return false

        // BigDecimal equals also compares scale, so commissions of 1.0 and 1.00 make two objects
        // unequal.
        if (commission != other.commission) return false
        if (hint != other.hint) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() returns 0 for null, so a missing field contributes 0 here
        // without a null check.
        var result = commission.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionExtraServiceDto(commission=$commission, hint=$hint, name=$name)"
    }
}
