/*
 * Carries the fields of a refill order under Gson's SerializedName keys, with value equality and a
 * readable text form. All seven fields are private, read-only, have no getters and default to
 * null. Their values therefore leave the object only through serialization, equals, hashCode and
 * toString.
 */
package payment.refill

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the exact JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged, while editing an annotation changes it.
 */
class ExternalRefillOrder(
        @SerializedName("BankAccountId") private val bankAccountId: String? = null,
        @SerializedName("PaymentPurpose") private val paymentPurpose: String? = null,
        @SerializedName("Amount") private val amount: Double? = null,
        @SerializedName("Comission") private val comission: Double? = null,
        @SerializedName("Phone") private val phone: String? = null,
        @SerializedName("Email") private val email: String? = null,
        @SerializedName("PaymentPurposePreset") private val paymentPurposePreset: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalRefillOrder) return false

        if (bankAccountId != other.bankAccountId) return false
        if (paymentPurpose != other.paymentPurpose) return false
        if (amount != other.amount) return false
        if (comission != other.comission) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (paymentPurposePreset != other.paymentPurposePreset) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null counting as 0. With only
     * bankAccountId set to hash h, the result is h times 31^6, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = bankAccountId?.hashCode() ?: 0
        result = 31 * result + (paymentPurpose?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (comission?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (paymentPurposePreset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExternalRefillOrder(bankAccountId=$bankAccountId, paymentPurpose=$paymentPurpose, amount=$amount, comission=$comission, phone=$phone, email=$email, paymentPurposePreset=$paymentPurposePreset)"
    }


}
