package app.garsato

import garsato.GarsaToRepository as GarsaToRepositoryImpl
import app.network.RetrofitServiceFactory
import welrera.ru.repository.garsaTo.api.IGarsaToApi

/**
 * Builds the feature-toggling repository on a Retrofit service for IGarsaToApi.
 */
class GarsaToRepositoryFactory {
    fun createRepository(apiFactory: RetrofitServiceFactory): GarsaToRepository {
        // A new service and repository are created on every call; nothing is cached.
        return GarsaToRepositoryImpl(apiFactory.createService(IGarsaToApi::class.java))
    }
}
