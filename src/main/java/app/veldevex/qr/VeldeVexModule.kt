/*
 * Dagger bindings for the B2B payments feature. Three Retrofit API interfaces are created by the
 * shared service factory, and a ViewModel factory is built from the multibound provider map.
 */
package app.veldevex.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import app.network.RetrofitServiceFactory
import dagger.Module
import dagger.Provides
import welrera.ru.b2b_payments.api.IB2bPaymentsApi
import welrera.ru.baseComponent.mvvm.ViewModelFactory
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi

@Module
interface VeldeVexModule {

    /**
     * The module is an interface, so its providers live in a companion object, which Dagger calls
     * like static methods.
     */
    companion object Providers {

        /**
         * This binding is unscoped, so each injection point receives a newly created API instance.
         */
        @Provides
        fun provideVeldeVexApi(apiFactory: RetrofitServiceFactory): IB2bPaymentsApi {
            return apiFactory.create(IB2bPaymentsApi::class.java)
        }

        @Provides
        fun providePaymentLimitsApi(apiFactory: RetrofitServiceFactory): IPaymentLimitsApi {
            return apiFactory.create(IPaymentLimitsApi::class.java)
        }

        @Provides
        fun provideSbpBankAccountsApi(apiFactory: RetrofitServiceFactory): ISbpBankAccountsApi {
            return apiFactory.create(ISbpBankAccountsApi::class.java)
        }

        @Provides
        fun provideViewModelFactory(
            providerMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory {
            return ViewModelFactory(providerMap)
        }
    }
}
