/*
 * Dagger bindings for payments. The common payments API comes from the shared Retrofit service
 * factory. View models come from a factory over the injected map of providers.
 */
package payments.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import app.network.RetrofitServiceFactory
import welrera.ru.baseComponent.mvvm.ViewModelFactory
import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi

@Module
class PaymentsModule {

    @Provides
    fun provideCommonPaymentsApi(apiFactory: RetrofitServiceFactory): ICommonPaymentsApi =
        apiFactory.create(ICommonPaymentsApi::class.java)

    /**
     * JvmSuppressWildcards keeps the map's Provider value type exact, so Dagger can match the
     * multibound map.
     */
    @Provides
    fun provideViewModelFactory(
        providerMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(providerMap)
}
