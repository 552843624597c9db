/*
 * Creates a SbpConnectionApi service from the given factory and returns it wrapped in
 * SbpConnectionAdapter, typed as Me2MeApi.
 */
package app.sbp

import app.network.RetrofitServiceFactory
import app.sbp2.SbpConnectionAdapter
import welrera.ru.repository.sbp.api.SbpConnectionApi
import payment.model.Me2MeApi

class SbpConnectionProvider {
    fun createSbpConnectionRepository(myWelreraApiFactory: RetrofitServiceFactory): Me2MeApi {
        return SbpConnectionAdapter(myWelreraApiFactory.create(SbpConnectionApi::class.java))
    }
}
