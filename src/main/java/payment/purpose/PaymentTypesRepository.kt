package payment.purpose

import app.dto.payment.FieldSettingsPaymentDto
import io.reactivex.Single as A_2
import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi

class PaymentTypesRepository(private val paymentsApi: IPaymentPurposeApi) : PaymentTypesSource {
    override fun getTypes(): A_2<List<FieldSettingsPaymentDto>> {
        // No caching or mapping here: each call goes to the API.
        return paymentsApi.getTypesForPayments()
    }
}
