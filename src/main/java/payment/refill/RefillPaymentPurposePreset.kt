/*
 * Holds one payment purpose preset: its display text comes from the Text key and its value from
 * Value. The setters are private, so values arrive only through deserialization.
 */
package payment.refill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RefillPaymentPurposePreset : Serializable {
    @SerializedName("Text")
    var purpose: String? = null
        private set

    @SerializedName("Value")
    var value: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefillPaymentPurposePreset) return false

        if (value != other.value) return false
        return purpose == other.purpose
    }

    override fun hashCode(): Int {
        // Calling hashCode on the nullable value uses Kotlin's null-safe extension, which gives 0
        // for null.
        var result = value.hashCode()
        result = 31 * result + (purpose?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefillPaymentPurposePreset(value=$value, purpose=$purpose)"
    }


}
