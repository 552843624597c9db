package payment.purpose

import app.dto.payment.FieldSettingsPaymentDto
import io.reactivex.Single as A_2

/**
 * Implemented by PaymentTypesRepository, which delegates straight to the API.
 */
interface PaymentTypesSource {
    fun getTypes(): A_2<List<FieldSettingsPaymentDto>>
}
