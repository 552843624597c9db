/*
 * Holds one Boolean flag and nine nullable strings, all fixed at construction. Five of them have
 * getters; the other four are reachable only through the hand-written equals, hashCode and
 * toString, which compare, hash and print all ten fields. The class has no serialization
 * annotations, so instances are built in code rather than filled by Gson.
 */
package app.payment

/**
 * Every parameter has a default, so callers pass only the fields they have. An instance built with
 * no arguments has the flag false and every string null.
 */
class ChargeDetails(
        private val isSbpB2CCBSnd: Boolean = false,
        private val sbpB2CCBSndOperId: String? = null,
        private val sbpB2CCBSndOperIdForRefund: String? = null,
        private val sbpB2CCBSndOperType: String? = null,
        private val sbpB2CCBSndQrcId: String? = null,
        private val sbpB2CCBSndTspName: String? = null,
        private val sbpB2CCBSndSbpName: String? = null,
        private val sbpB2CCBSndSbpBankBic: String? = null,
        private val sbpB2CCBSndBankName: String? = null,
        private val sbpB2CCBSndSbpPhone: String? = null,
) {
    fun getSbpB2CCBSndBankName(): String? {
        return sbpB2CCBSndBankName
    }

    fun getSbpB2CCBSndOperId(): String? {
        return sbpB2CCBSndOperId
    }

    fun getSbpB2CCBSndSbpName(): String? {
        return sbpB2CCBSndSbpName
    }

    fun getSbpB2CCBSndTspName(): String? {
        return sbpB2CCBSndTspName
    }

    fun isSbpB2CCBSnd(): Boolean {
        return isSbpB2CCBSnd
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeDetails) return false

        if (isSbpB2CCBSnd != other.isSbpB2CCBSnd) return false
        if (sbpB2CCBSndOperId != other.sbpB2CCBSndOperId) return false
        if (sbpB2CCBSndOperIdForRefund != other.sbpB2CCBSndOperIdForRefund) return false
        if (sbpB2CCBSndOperType != other.sbpB2CCBSndOperType) return false
        if (sbpB2CCBSndQrcId != other.sbpB2CCBSndQrcId) return false
        if (sbpB2CCBSndTspName != other.sbpB2CCBSndTspName) return false
        if (sbpB2CCBSndSbpName != other.sbpB2CCBSndSbpName) return false
        if (sbpB2CCBSndSbpBankBic != other.sbpB2CCBSndSbpBankBic) return false
        if (sbpB2CCBSndBankName != other.sbpB2CCBSndBankName) return false
        if (sbpB2CCBSndSbpPhone != other.sbpB2CCBSndSbpPhone) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 1 or 0 for the flag, then for each string multiplies by 31 and adds that
        // string's hash, with null counting as 0 and Int overflow wrapping. Example: flag true and
        // all nine strings null give 31^9, which wraps to -196513505, while flag false and all
        // strings null give 0.
        var result = if (isSbpB2CCBSnd) 1 else 0
        result = 31 * result + (sbpB2CCBSndOperId?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndOperIdForRefund?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndOperType?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndQrcId?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndTspName?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndSbpName?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndSbpBankBic?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndBankName?.hashCode() ?: 0)
        result = 31 * result + (sbpB2CCBSndSbpPhone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpB2CCBSndData(isSbpB2CCBSnd=$isSbpB2CCBSnd, sbpB2CCBSndOperId=$sbpB2CCBSndOperId, sbpB2CCBSndOperIdForRefund=$sbpB2CCBSndOperIdForRefund, sbpB2CCBSndOperType=$sbpB2CCBSndOperType, sbpB2CCBSndQrcId=$sbpB2CCBSndQrcId, sbpB2CCBSndTspName=$sbpB2CCBSndTspName, sbpB2CCBSndSbpName=$sbpB2CCBSndSbpName, sbpB2CCBSndSbpBankBic=$sbpB2CCBSndSbpBankBic, sbpB2CCBSndBankName=$sbpB2CCBSndBankName, sbpB2CCBSndSbpPhone=$sbpB2CCBSndSbpPhone)"
    }
}
