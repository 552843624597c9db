/*
 * Dagger bindings for the RallaRo feature: AccountContextChecker over a FlowProvider serves as the
 * AvailabilityProvider, the API is created by RetrofitServiceFactory, and the repository
 * implementation wraps that API.
 */
package app.rallaro.di

import app.network.RetrofitServiceFactory
import app.resources4.AccountContextChecker
import paymentsapi.FlowProvider
import dagger.Module
import dagger.Provides
import participants.navigation.AvailabilityProvider
import payments.telephone.RallaRoRepository
import payments.telephone.RallaRoRepositoryImpl
import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi

@Module
class RallaRoModule {

    @Provides
    fun provideAccountContextRepository(
        accountContextProvider: FlowProvider
    ): AvailabilityProvider = AccountContextChecker(accountContextProvider)

    /**
     * No scope annotation is present, so Dagger calls this on each injection of IRallaRoApi.
     */
    @Provides
    fun provideRallaRoApi(apiFactory: RetrofitServiceFactory): IRallaRoApi =
            apiFactory
                    .create(IRallaRoApi::class.java)

    /**
     * Callers depend on the RallaRoRepository interface, with the implementation bound
     * here.
     */
    @Provides
    fun provideRallaRoRepository(paymentsApi: IRallaRoApi): RallaRoRepository =
            RallaRoRepositoryImpl(paymentsApi)
}
