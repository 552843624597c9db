/*
 * Bundles the isSbpC2BCBRfnd flag with nine nullable string fields as an immutable value, so
 * changing one needs copy(). No serialization annotations are declared here.
 */
package app.payment

/**
 * Every parameter has a default, so a no-argument call gives false and all nulls. Nothing here
 * ties the flag to whether the strings are set.
 */
data class SbpC2bcbRfndData(
    val isSbpC2BCBRfnd: Boolean = false,
    val sbpC2BCBRfndOperId: String? = null,
    val sbpC2BCBRfndOperIdForRefund: String? = null,
    val sbpC2BCBRfndOperType: String? = null,
    val sbpC2BCBRfndQrcId: String? = null,
    val sbpC2BCBRfndSndTspName: String? = null,
    val sbpC2BCBRfndSbpName: String? = null,
    val sbpC2BCBRfndSbpBankBic: String? = null,
    val sbpC2BCBRfndBankName: String? = null,
    val sbpC2BCBRfndSbpPhone: String? = null
) {

    /**
     * Lists every property in declaration order under SbpC2BCBRfndData, with OperId and
     * OperIdForRefund as separate entries.
     */
    override fun toString(): String {
        return "SbpC2BCBRfndData(" +
                "isSbpC2BCBRfnd=$isSbpC2BCBRfnd, " +
                "sbpC2BCBRfndOperId=$sbpC2BCBRfndOperId, " +
                "sbpC2BCBRfndOperIdForRefund=$sbpC2BCBRfndOperIdForRefund, " +
                "sbpC2BCBRfndOperType=$sbpC2BCBRfndOperType, " +
                "sbpC2BCBRfndQrcId=$sbpC2BCBRfndQrcId, " +
                "sbpC2BCBRfndSndTspName=$sbpC2BCBRfndSndTspName, " +
                "sbpC2BCBRfndSbpName=$sbpC2BCBRfndSbpName, " +
                "sbpC2BCBRfndSbpBankBic=$sbpC2BCBRfndSbpBankBic, " +
                "sbpC2BCBRfndBankName=$sbpC2BCBRfndBankName, " +
                "sbpC2BCBRfndSbpPhone=$sbpC2BCBRfndSbpPhone)"
    }
}
