/*
 * Retrofit calls for payment purposes: one fetches the field settings used for payments, and the
 * other posts a purpose for server-side validation and returns a hint. Both return RxJava Singles.
 */
package welrera.ru.repository.paymentPurpose.api

import app.dto.payment.FieldSettingsPaymentDto
import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IPaymentPurposeApi {

    @GET("/api/paymentdemands/fieldsettingspayment")
    fun getTypesForPayments() : Single<List<FieldSettingsPaymentDto>>

    @POST("/api/paymentdemands/paymentPurposeValidation")
    fun validatePaymentPurpose(
        @Body paymentPurpose: PaymentPurposeValidation
    ) : Single<PaymentPurposeHint>
}
