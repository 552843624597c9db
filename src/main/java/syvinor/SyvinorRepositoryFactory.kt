package syvinor

import app.network.RetrofitServiceFactory
import welrera.ru.repository.syvinor.serverApi.ISyvinorApi
import repository.syvinor.SyvinorRepository

class SyvinorRepositoryFactory {

    /**
     * Returns the SyvinorApi interface, so callers never depend on SyvinorRepository
     * directly.
     */
    fun create(apiFactory: RetrofitServiceFactory): SyvinorApi {
        return SyvinorRepository(apiFactory.createService(ISyvinorApi::class.java))
    }

}
