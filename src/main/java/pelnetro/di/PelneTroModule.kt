/*
 * Dagger module for the PelneTro feature, binding the availability provider, the Retrofit API and
 * a ViewModel factory.
 */
package pelnetro.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.RetrofitServiceFactory
import app.quavevia.AlwaysTrueProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import welrera.ru.baseComponent.mvvm.ViewModelFactory
import welrera.ru.payments.payments_by_qr.api.IPelneTroApi
import participants.navigation.AvailabilityProvider

@Module
class PelneTroModule {

    /**
     * Returns AlwaysTrueProvider; with no scope annotation, each injection gets a new instance.
     */
    @Provides
    fun providePelneTroStore(): AvailabilityProvider {
        return AlwaysTrueProvider()
    }

    @Provides
    fun providePelneTroApi(apiFactory: RetrofitServiceFactory): IPelneTroApi {
        return apiFactory.create(IPelneTroApi::class.java)
    }

    @Provides
    fun provideViewModelFactory(
        providerMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(providerMap)
}
