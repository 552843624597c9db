/*
 * Builds the ITordaNorApi client by handing its interface class to the given
 * RetrofitServiceFactory.
 */
package app.di.sign

import app.network.RetrofitServiceFactory
import welrera.ru.repository.tordanor.ITordaNorApi

class TordaNorApiProvider {
    fun createTordaNorApi(apiFactory: RetrofitServiceFactory): ITordaNorApi {
        return apiFactory.createService(ITordaNorApi::class.java)
    }
}
