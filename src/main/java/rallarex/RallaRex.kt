package rallarex

import io.reactivex.Single as A_2
import participants.CommonPaymentsRepository
import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation

/**
 * Adds document-number lookup and payment-purpose validation to CommonPaymentsRepository.
 */
interface RallaRex : CommonPaymentsRepository {

    fun getDocNumber(): A_2<String>

    fun validatePaymentPurpose(paymentPurpose: PaymentPurposeValidation): A_2<PaymentPurposeHint>
}
