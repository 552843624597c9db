/*
 * Source of payment field settings, delivered as a single asynchronous list.
 */
package payment.purpose

import app.dto.payment.FieldSettingsPaymentDto
import io.reactivex.Single

interface PaymentTypesSource {
    fun getTypes(): Single<List<FieldSettingsPaymentDto>>
}
