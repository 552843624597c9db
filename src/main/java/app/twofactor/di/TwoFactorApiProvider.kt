/*
 * Creates the TwoFactorApi client by passing its interface class to the Retrofit service factory.
 */
package app.twofactor.di

import app.network.RetrofitServiceFactory
import welrera.ru.two_factor_authentication.impl.data.api.TwoFactorApi

class TwoFactorApiProvider {
    fun createTwoFactorApi(apiFactory: RetrofitServiceFactory): TwoFactorApi {
        return apiFactory.create(TwoFactorApi::class.java)
    }
}
