/*
 * Extends CommonPaymentsRepository with two Rx calls: one fetches a document number, and one
 * validates a payment purpose and returns a hint.
 */
package rallarex

import io.reactivex.Single
import participants.CommonPaymentsRepository
import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation

interface RallaRex : CommonPaymentsRepository {

    fun getDocNumber(): Single<String>

    fun validatePaymentPurpose(paymentPurpose: PaymentPurposeValidation): Single<PaymentPurposeHint>
}
