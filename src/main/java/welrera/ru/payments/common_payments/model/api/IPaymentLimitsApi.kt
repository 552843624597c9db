/*
 * Retrofit endpoint fetching the sbp payment limits as one SbpPaymentLimitsDto.
 */
package welrera.ru.payments.common_payments.model.api

import io.reactivex.Single
import limits.SbpPaymentLimitsDto
import retrofit2.http.GET

interface IPaymentLimitsApi {
    @GET("/api/sbp/payment/limits")
    fun sbpPaymentLimits(): Single<SbpPaymentLimitsDto>
}
