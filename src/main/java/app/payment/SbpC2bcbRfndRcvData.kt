/*
 * Matches SbpC2bcbRfndData field for field: an isSbpC2BCBRfndRcv flag plus nine nullable strings
 * whose names carry a doubled sbpSbp prefix. It is an immutable value, changed only through
 * copy(), and declares no serialization annotations.
 */
package app.payment

/**
 * All parameters have defaults, so SbpC2bcbRfndRcvData() is valid and yields false with every
 * string null. The flag is stored independently of the strings and is never derived from them.
 */
data class SbpC2bcbRfndRcvData(
    val isSbpC2BCBRfndRcv: Boolean = false,
    val sbpSbpC2BCBRfndRcvOperId: String? = null,
    val sbpSbpC2BCBRfndRcvOperIdForRefund: String? = null,
    val sbpSbpC2BCBRfndRcvOperType: String? = null,
    val sbpSbpC2BCBRfndRcvQrcId: String? = null,
    val sbpSbpC2BCBRfndRcvSndTspName: String? = null,
    val sbpSbpC2BCBRfndRcvSbpName: String? = null,
    val sbpSbpC2BCBRfndRcvSbpBankBic: String? = null,
    val sbpSbpC2BCBRfndRcvBankName: String? = null,
    val sbpSbpC2BCBRfndRcvSbpPhone: String? = null
) {

    /**
     * Prints each property name exactly as declared, doubled prefix included, under the label
     * SbpC2BCBRfndRcvData.
     */
    override fun toString(): String {
        return "SbpC2BCBRfndRcvData(" +
                "isSbpC2BCBRfndRcv=$isSbpC2BCBRfndRcv, " +
                "sbpSbpC2BCBRfndRcvOperId=$sbpSbpC2BCBRfndRcvOperId, " +
                "sbpSbpC2BCBRfndRcvOperIdForRefund=$sbpSbpC2BCBRfndRcvOperIdForRefund, " +
                "sbpSbpC2BCBRfndRcvOperType=$sbpSbpC2BCBRfndRcvOperType, " +
                "sbpSbpC2BCBRfndRcvQrcId=$sbpSbpC2BCBRfndRcvQrcId, " +
                "sbpSbpC2BCBRfndRcvSndTspName=$sbpSbpC2BCBRfndRcvSndTspName, " +
                "sbpSbpC2BCBRfndRcvSbpName=$sbpSbpC2BCBRfndRcvSbpName, " +
                "sbpSbpC2BCBRfndRcvSbpBankBic=$sbpSbpC2BCBRfndRcvSbpBankBic, " +
                "sbpSbpC2BCBRfndRcvBankName=$sbpSbpC2BCBRfndRcvBankName, " +
                "sbpSbpC2BCBRfndRcvSbpPhone=$sbpSbpC2BCBRfndRcvSbpPhone)"
    }
}
