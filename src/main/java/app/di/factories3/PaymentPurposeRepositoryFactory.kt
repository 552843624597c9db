/*
 * Builds the payment-purpose repository from a preferences store and a Retrofit-created API
 * service, and hands callers only the interface type.
 */
package app.di.factories3

import app.formatting.PreferencesStorage
import app.network.RetrofitServiceFactory
import app.paymentpurpose.PaymentPurposeRepository as PaymentPurposeRepositoryImpl
import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi

/**
 * Each call builds a new repository, with its own API service from myWelreraApiFactory.
 */
class PaymentPurposeRepositoryFactory {

    /**
     * The import alias is needed because the implementation class in app.paymentpurpose has the
     * same simple name as the interface this function returns.
     */
    fun createPaymentPurposeRepository(
        sharedPreferencesUtils: PreferencesStorage,
        myWelreraApiFactory: RetrofitServiceFactory
    ): PaymentPurposeRepository =
        PaymentPurposeRepositoryImpl(
            sharedPreferencesUtils = sharedPreferencesUtils,
            paymentPurposeApi = myWelreraApiFactory.create(IPaymentPurposeApi::class.java)
        )

}
