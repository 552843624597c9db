/*
 * Splits a payment purpose into a fixed start, an editable middle and a fixed end, with getters
 * for each and a cached full text. The parts are private, and this class offers no way to change
 * them, so the lazily built text stays in step with them.
 */
package welrera.ru.bl.transactions.dataModel

class PaymentPurposeInfo(
    private var nonEditableStartOfPurpose: String = "",
    private var purpose: String = "",
    private var nonEditableEndOfPurpose: String = ""
) {
    /**
     * Built once on first access. For example, start "A", purpose "B", end "C" gives "AB C", while
     * start "A" and end "C" with an empty purpose give "AC".
     */
    val fullPurpose by lazy {
        with(StringBuilder()) {
            if (nonEditableStartOfPurpose.isNotEmpty()) {
                append(nonEditableStartOfPurpose)
            }

            val textSymbol = " "

            // the end part is separated by a space only when a purpose precedes it
            var delimeterSymbol = ""
            if (purpose.isNotEmpty()) {
                // The delimiter is still empty at this point, so the start part and the purpose
                // are joined without a space.
                append(delimeterSymbol)
                delimeterSymbol = textSymbol
                append(purpose)
            }
            if (nonEditableEndOfPurpose.isNotEmpty()) {
                append(delimeterSymbol)
                append(nonEditableEndOfPurpose)
            }

            // this@with is the StringBuilder, so its text becomes the lambda's result and thus
            // fullPurpose.
            this@with.toString()
        }
    }

    fun getNonEditableEndOfPurpose(): String = nonEditableEndOfPurpose

    fun getNonEditableStartOfPurpose(): String = nonEditableStartOfPurpose

    fun getPurpose(): String = purpose

    /**
     * Equality compares the parts, not fullPurpose: ("A","B","") and ("","AB","") both render "AB"
     * but are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPurposeInfo) return false

        if (nonEditableStartOfPurpose != other.nonEditableStartOfPurpose) return false
        if (purpose != other.purpose) return false
        if (nonEditableEndOfPurpose != other.nonEditableEndOfPurpose) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nonEditableStartOfPurpose.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + nonEditableEndOfPurpose.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentPurposeInfo(nonEditableStartOfPurpose=$nonEditableStartOfPurpose, purpose=$purpose, nonEditableEndOfPurpose=$nonEditableEndOfPurpose)"
    }


}
