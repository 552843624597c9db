/*
 * Dagger module for the payments screens. It creates three Retrofit API interfaces through the
 * shared service factory and wraps the multibound ViewModel providers in a
 * ViewModelProvider.Factory.
 */
package app.payments.c2g

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.RetrofitServiceFactory
import dagger.Module
import dagger.Provides
import welrera.ru.baseComponent.mvvm.ViewModelFactory
import welrera.ru.payments.c2g_payments.api.IC2gPaymentsApi
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi

@Module
interface VellaVexModule {

    companion object ProvidersModule {

        @Provides
        fun provideVellaVexApi(apiFactory: RetrofitServiceFactory): IC2gPaymentsApi {
            return apiFactory.create(IC2gPaymentsApi::class.java)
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
