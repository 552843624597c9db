/*
 * Carries a refill order with contract details, a token request flag and a card id, written to
 * JSON by Gson under the SerializedName keys. All ten fields are private and optional. They leave
 * the object only through serialization and the equals, hashCode and toString overrides, each of
 * which covers every field in the same order.
 */
package payment.refill

import com.google.gson.annotations.SerializedName

/**
 * getToken is a nullable Boolean, so null (with Gson's default of omitting nulls, the key is left
 * out) stays distinct from false, both in equality and in JSON output.
 */
class RefillOrder(
        @SerializedName("BankAccountId") private val bankAccountId: String? = null,
        @SerializedName("PaymentPurpose") private val paymentPurpose: String? = null,
        @SerializedName("Amount") private val amount: Double? = null,
        @SerializedName("Comission") private val comission: Double? = null,
        @SerializedName("UserFIO") private val userFio: String? = null,
        @SerializedName("ContractNumber") private val contractNumber: String? = null,
        @SerializedName("ContractDate") private val contractDate: String? = null,
        @SerializedName("PaymentPurposePreset") private val paymentPurposePreset: String? = null,
        @SerializedName("GetToken") private val getToken: Boolean? = null,
        @SerializedName("CardId") private val cardId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefillOrder) return false

        if (bankAccountId != other.bankAccountId) return false
        if (paymentPurpose != other.paymentPurpose) return false
        if (amount != other.amount) return false
        if (comission != other.comission) return false
        if (userFio != other.userFio) return false
        if (contractNumber != other.contractNumber) return false
        if (contractDate != other.contractDate) return false
        if (paymentPurposePreset != other.paymentPurposePreset) return false
        if (getToken != other.getToken) return false
        if (cardId != other.cardId) return false

        return true
    }

    /**
     * Folds all ten fields by 31 in declaration order, with nulls as 0. Swapping two fields'
     * values generally changes the hash, since each position carries a different power of 31.
     */
    override fun hashCode(): Int {
        var result = bankAccountId?.hashCode() ?: 0
        result = 31 * result + (paymentPurpose?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (comission?.hashCode() ?: 0)
        result = 31 * result + (userFio?.hashCode() ?: 0)
        result = 31 * result + (contractNumber?.hashCode() ?: 0)
        result = 31 * result + (contractDate?.hashCode() ?: 0)
        result = 31 * result + (paymentPurposePreset?.hashCode() ?: 0)
        result = 31 * result + (getToken?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels carry an m prefix and read mUserFIO, unlike the property names, so text produced here
     * does not match the names used in code.
     */
    override fun toString(): String {
        return "RefillOrder(mBankAccountId=$bankAccountId, mPaymentPurpose=$paymentPurpose, mAmount=$amount, mComission=$comission, mUserFIO=$userFio, mContractNumber=$contractNumber, mContractDate=$contractDate, mPaymentPurposePreset=$paymentPurposePreset, mGetToken=$getToken, mCardId=$cardId)"
    }


}
