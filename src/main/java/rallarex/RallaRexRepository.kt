package rallarex

import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi as RallaRexApi
import io.reactivex.Single
import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation

/**
 * Every call passes straight to RallaRexApi. Its results are returned unchanged, with no
 * caching, mapping or error handling.
 */
class RallaRexRepository(
    private val rallaRexApi: RallaRexApi,
) : RallaRex {

    override fun checkIsCommunalPayment(inn: String, accountNumber: String): Single<Boolean> {
        return rallaRexApi.checkIsCommunalPayment(inn, accountNumber)
    }

    override fun getDocNumber(): Single<String> {
        return rallaRexApi.getDocNumber()
    }

    override fun validatePaymentPurpose(paymentPurpose: PaymentPurposeValidation): Single<PaymentPurposeHint> {
        return rallaRexApi.validatePaymentPurpose(paymentPurpose)
    }
}
