/*
 * Has the same shape as ChargeDetails, with Rcv-named fields: one Boolean flag and nine nullable
 * strings fixed at construction. Six values have getters, the phone among them. The refund
 * operation id, operation type, QR id and bank BIC are private with no getter, so outside code
 * sees them only through equals, hashCode and toString.
 */
package app.payment

/**
 * All parameters have defaults, so callers name only what they have. Nothing here checks that the
 * strings are set when the flag is true.
 */
class SbpPaymentDetails(
        private val isSbpB2CCBRcv: Boolean = false,
        private val sbpB2CCBRcvOperId: String? = null,
        private val sbpB2CCBRcvOperIdForRefund: String? = null,
        private val sbpB2CCBRcvOperType: String? = null,
        private val sbpB2CCBRcvQrcId: String? = null,
        private val sbpB2CCBRcvSndTspName: String? = null,
        private val sbpB2CCBRcvSbpName: String? = null,
        private val sbpB2CCBRcvSbpBankBic: String? = null,
        private val sbpB2CCBRcvBankName: String? = null,
        private val sbpB2CCBRcvSbpPhone: String? = null,
) {
    fun getSbpB2CCBRcvBankName(): String? {
        return sbpB2CCBRcvBankName
    }

    fun getSbpB2CCBRcvOperId(): String? {
        return sbpB2CCBRcvOperId
    }

    fun getSbpB2CCBRcvSbpName(): String? {
        return sbpB2CCBRcvSbpName
    }

    fun getSbpB2CCBRcvSbpPhone(): String? {
        return sbpB2CCBRcvSbpPhone
    }

    fun getSbpB2CCBRcvSndTspName(): String? {
        return sbpB2CCBRcvSndTspName
    }

    fun isSbpB2CCBRcv(): Boolean {
        return isSbpB2CCBRcv
    }

    /**
     * Checks identity first, then type, then each field in declaration order, and returns false at
     * the first difference. Two instances built with the same arguments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpPaymentDetails) return false

        if (isSbpB2CCBRcv != other.isSbpB2CCBRcv) return false
        if (sbpB2CCBRcvOperId != other.sbpB2CCBRcvOperId) return false
        if (sbpB2CCBRcvOperIdForRefund != other.sbpB2CCBRcvOperIdForRefund) return false
        if (sbpB2CCBRcvOperType != other.sbpB2CCBRcvOperType) return false
        if (sbpB2CCBRcvQrcId != other.sbpB2CCBRcvQrcId) return false
        if (sbpB2CCBRcvSndTspName != other.sbpB2CCBRcvSndTspName) return false
        if (sbpB2CCBRcvSbpName != other.sbpB2CCBRcvSbpName) return false
        if (sbpB2CCBRcvSbpBankBic != other.sbpB2CCBRcvSbpBankBic) return false
        if (sbpB2CCBRcvBankName != other.sbpB2CCBRcvBankName) return false
        if (sbpB2CCBRcvSbpPhone != other.sbpB2CCBRcvSbpPhone) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals: start at 1 or 0 for the flag, then multiply by 31
        // and add each string's hash, with null as 0. Example: flag false and only the last
        // string, the phone, set with hash p gives exactly p. Larger values wrap on Int overflow
        // without error.
        var result = if (isSbpB2CCBRcv) 1 else 0
        result = 31 * result + (sbpB2CCBRcvOperId?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvOperIdForRefund?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvOperType?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvQrcId?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvSndTspName?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvSbpName?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvSbpBankBic?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvBankName?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBRcvSbpPhone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpB2CCBRcvData(isSbpB2CCBRcv=$isSbpB2CCBRcv, sbpB2CCBRcvOperId=$sbpB2CCBRcvOperId, sbpB2CCBRcvOperIdForRefund=$sbpB2CCBRcvOperIdForRefund, sbpB2CCBRcvOperType=$sbpB2CCBRcvOperType, sbpB2CCBRcvQrcId=$sbpB2CCBRcvQrcId, sbpB2CCBRcvSndTspName=$sbpB2CCBRcvSndTspName, sbpB2CCBRcvSbpName=$sbpB2CCBRcvSbpName, sbpB2CCBRcvSbpBankBic=$sbpB2CCBRcvSbpBankBic, sbpB2CCBRcvBankName=$sbpB2CCBRcvBankName, sbpB2CCBRcvSbpPhone=$sbpB2CCBRcvSbpPhone)"
    }
}
