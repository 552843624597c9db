/*
 * Passes three configuration requests straight to the injected Retrofit specification and returns
 * each as an RxJava Single, without transforming, caching or scheduling it.
 */
package app.network2

import app.bankservices.BankServices
import app.dto.payment.PaymentPurposeRecommendation
import app.events.RetailRatesDto
import io.reactivex.Single
import welrera.ru.commonapp.network.apiService.IConfigRetrofitSpecification

class ConfigServices(private val mConfig: IConfigRetrofitSpecification) {

    fun getBankServices(): Single<BankServices> {
        return mConfig.getBankServicesFromConfigServer()
    }

    fun getPaymentPurposeRecommendation(): Single<PaymentPurposeRecommendation> {
        return mConfig.getPaymentPurposeRecommendation()
    }

    fun getRetailAcquiringRates(): Single<RetailRatesDto> {
        return mConfig.getRetailAcquiringRates()
    }

}
