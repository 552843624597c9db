/*
 * Builds the network-backed service objects: ApiRepository, ConfigServices and the repositories on
 * top of them.
 */
package services.repository

import app.bankservices.di.BankServicesConfigApi
import app.deposit.DepositApi
import app.network.RetrofitServiceFactory
import app.network.TokenClient
import app.network2.ApiRepository
import app.network2.ConfigServices
import app.notifications.settings.NotificationSettingsApi
import welrera.ru.commonapp.network.apiService.ApiRetrofitSpecification
import welrera.ru.commonapp.network.apiService.IConfigRetrofitSpecification

/**
 * Holds no state, so each provide call constructs a new instance.
 */
class ServicesModule {

    /**
     * ApiRepository wraps a Retrofit service created from ApiRetrofitSpecification by the
     * RetrofitServiceFactory.
     */
    fun provideApiServices(myWelreraApiFactory: RetrofitServiceFactory): ApiRepository =
        ApiRepository(myWelreraApiFactory.create(ApiRetrofitSpecification::class.java))

    /**
     * The bank services cache belongs to each BankServicesRepositoryImpl, so separate calls here
     * do not share it.
     */
    fun provideBankServicesRepository (
        apiServices: ApiRepository,
        configService: ConfigServices
    ) : BankServicesConfigApi = BankServicesRepositoryImpl(apiServices, configService)

    /**
     * ConfigServices is created through TokenClient rather than RetrofitServiceFactory, from
     * IConfigRetrofitSpecification.
     */
    fun provideConfigServices(
        inAppWelreraApiFactory: TokenClient
    ): ConfigServices = ConfigServices(
        inAppWelreraApiFactory.create(IConfigRetrofitSpecification::class.java)
    )

    /**
     * The deposit repository takes the same ApiRepository supplied to the other providers.
     */
    fun provideDepositRepository(apiServices: ApiRepository): DepositApi = DepositRepositoryImpl(apiServices)

    fun provideNotificationSettingsRepository(apiServices: ApiRepository): NotificationSettingsApi {
        return NotificationSettingsRepositoryImpl(apiServices)
    }
}
