/*
 * Declares a Retrofit interface whose four GET calls each fetch one static JSON config and emit it
 * once as an RxJava Single.
 */
package welrera.ru.commonapp.network.apiService

import app.bankservices.BankServices
import app.events.RetailRatesDto
import io.reactivex.Single
import app.dto.payment.PaymentPurposeRecommendation
import app.promo2.PromoActionInfo
import retrofit2.http.GET

interface IConfigRetrofitSpecification {

    /**
     * The fixed query suffix is part of each path, so changing it changes the requested URL.
     */
    @GET("configs/bank_services.json?1")
    fun getBankServicesFromConfigServer(): Single<BankServices>

    @GET("configs/promo/pdb2.json?1")
    fun getPdb2Info(): Single<PromoActionInfo>

    @GET("configs/alvalix/retail_info.json?1")
    fun getRetailAcquiringRates(): Single<RetailRatesDto>

    @GET("configs/recommendation_for_payment_purpose.json?1")
    fun getPaymentPurposeRecommendation(): Single<PaymentPurposeRecommendation>
}
