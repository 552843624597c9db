/*
 * Holds the details of an external refill transaction read from JSON by Gson under the
 * SerializedName keys. Of the seven private fields, only paymentId, bankAccountId, email and phone
 * have getters. amount, comission and paymentPurpose are reachable only through equals, hashCode
 * and toString. Field order here differs from ExternalRefillOrder, which changes the hash folding
 * order but not the JSON keys.
 */
package payment.refill

import com.google.gson.annotations.SerializedName

class ExternalRefillTransactionInfo(
        @SerializedName("PaymentId") private val paymentId: String? = null,
        @SerializedName("Amount") private val amount: Double? = null,
        @SerializedName("BankAccountId") private val bankAccountId: String? = null,
        @SerializedName("Comission") private val comission: Double? = null,
        @SerializedName("Email") private val email: String? = null,
        @SerializedName("Phone") private val phone: String? = null,
        @SerializedName("PaymentPurpose") private val paymentPurpose: String? = null
) {
    /**
     * Each getter returns the stored value as is: null when the key was absent from the JSON or
     * not passed to the constructor.
     */
    fun getBankAccountId(): String? {
        return bankAccountId
    }

    fun getEmail(): String? {
        return email
    }

    fun getPaymentId(): String? {
        return paymentId
    }

    fun getPhone(): String? {
        return phone
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalRefillTransactionInfo) return false

        if (paymentId != other.paymentId) return false
        if (amount != other.amount) return false
        if (bankAccountId != other.bankAccountId) return false
        if (comission != other.comission) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (paymentPurpose != other.paymentPurpose) return false

        return true
    }

    /**
     * Starts from paymentId's hash and folds each later field by 31 in declaration order, with
     * nulls counting as 0. Two objects with every field null both hash to 0.
     */
    override fun hashCode(): Int {
        var result = paymentId?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (bankAccountId?.hashCode() ?: 0)
        result = 31 * result + (comission?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (paymentPurpose?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExternalRefillTransactionInfo(paymentId=$paymentId, amount=$amount, bankAccountId=$bankAccountId, comission=$comission, email=$email, phone=$phone, paymentPurpose=$paymentPurpose)"
    }


}
