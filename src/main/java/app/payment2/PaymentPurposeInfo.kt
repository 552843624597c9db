/*
 * Carries a payment purpose as an optional fixed start, fixed end and editable middle, and is
 * Serializable so it can be stored whole.
 */
package app.payment2

import java.io.Serializable

data class PaymentPurposeInfo(
    val nonEditableStartOfPurpose: String? = null,
    val nonEditableEndOfPurpose: String? = null,
    val purpose: String? = null
) : Serializable {
    override fun toString(): String {
        return "SecondPaymentStepPurposeInfo(" +
                "nonEditableStartOfPurpose=$nonEditableStartOfPurpose, " +
                "nonEditableEndOfPurpose=$nonEditableEndOfPurpose, " +
                "purpose=$purpose)"
    }
}
