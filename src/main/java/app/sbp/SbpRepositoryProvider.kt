package app.sbp

import app.network.RetrofitServiceFactory
import app.evmeren.EvmeRenApi
import app.sbp2.SbpApiAdapter
import welrera.ru.repository.sbp.api.ISbpApi

class SbpRepositoryProvider() {
    /**
     * Returns ISbpApi wrapped in SbpApiAdapter, so callers see only EvmeRenApi.
     */
    fun createSbpRepository(myWelreraApiFactory: RetrofitServiceFactory): EvmeRenApi {
        return SbpApiAdapter(myWelreraApiFactory.create(ISbpApi::class.java))
    }
}
