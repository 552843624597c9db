/*
 * Builds a RefillService by obtaining an IRefillApi from the given Retrofit factory and wrapping
 * it in RefillRepositoryImpl.
 */
package refill

import app.network.RetrofitServiceFactory
import app.refill.repository.RefillRepositoryImpl
import welrera.ru.repository.refill.api.IRefillApi

class RefillApiFactory {

    /**
     * Each call creates a new API and repository, and nothing is cached.
     */
    fun createRefillApi(retrofitServiceFactory: RetrofitServiceFactory): RefillService {
        return RefillRepositoryImpl(retrofitServiceFactory.create(IRefillApi::class.java))
    }

}
