/*
 * Supplies payment field settings behind PaymentTypesSource by delegating straight to the payment
 * purpose API.
 */
package payment.purpose

import app.dto.payment.FieldSettingsPaymentDto
import io.reactivex.Single
import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi

class PaymentTypesRepository(private val paymentsApi: IPaymentPurposeApi) : PaymentTypesSource {
    override fun getTypes(): Single<List<FieldSettingsPaymentDto>> {
        // Returns the API's Single unchanged, with no mapping or caching.
        return paymentsApi.getTypesForPayments()
    }
}
