/*
 * Provider functions for the incoming payments feature. Both APIs are created as Retrofit services
 * from the shared factory, and the view model factory is built from a map of view model classes to
 * providers.
 */
package app.talsavex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.RetrofitServiceFactory
import javax.inject.Provider
import welrera.ru.baseComponent.mvvm.ViewModelFactory
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi
import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi

interface TalsaVexModule {

    companion object {

        fun provideTalsaVexApi(
            apiFactory: RetrofitServiceFactory
        ): TalsaVexPaymentsApi {
            return apiFactory.create(TalsaVexPaymentsApi::class.java)
        }

        fun providePaymentLimitsApi(
            apiFactory: RetrofitServiceFactory
        ): IPaymentLimitsApi {
            return apiFactory.create(IPaymentLimitsApi::class.java)
        }

        fun provideViewModelFactory(
            providerMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
        ): ViewModelProvider.Factory {
            return ViewModelFactory(providerMap)
        }
    }
}
