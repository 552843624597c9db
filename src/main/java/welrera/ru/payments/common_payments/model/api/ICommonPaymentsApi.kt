/*
 * Retrofit API extending IPaymentPurposeApi with calls for the next document number and a
 * communal-payment check.
 */
package welrera.ru.payments.common_payments.model.api

import io.reactivex.Single
import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi
import retrofit2.http.GET
import retrofit2.http.Query

interface ICommonPaymentsApi: IPaymentPurposeApi {
    @GET("/api/transactions/nextnumber")
    fun getDocNumber(): Single<String>

    /**
     * Both arguments are sent as query parameters, e.g. inn=123 and account=456 become
     * ?inn=123&account=456 on this path.
     */
    @GET("/api/transactions/syvinor/communalpaymentscheck")
    fun checkIsCommunalPayment(@Query("inn") inn: String,
                               @Query("account") accountNumber: String): Single<Boolean>
}
