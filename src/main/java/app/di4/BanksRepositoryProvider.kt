package app.di4

import app.network.RetrofitServiceFactory
import banks.BanksRepositoryImpl
import welrera.ru.repository.banks.IBanksApi
import welrera.ru.repository.banks.IBanksRepository

/** Module behind BanksRepositoryFactory: the banks repository over the backend's banks API. */
class BanksRepositoryProvider {

    fun provideBanksRepository(apiFactory: RetrofitServiceFactory): IBanksRepository {
        return BanksRepositoryImpl(apiFactory.create(IBanksApi::class.java))
    }
}
