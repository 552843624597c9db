package locations

import app.network.RetrofitServiceFactory
import locations2.ReplenishmentPointsRepository
import welrera.ru.repository.locations.serverApi.ILocationsApi

class LocationsRepositoryFactory {
    /**
     * Each call builds a new ReplenishmentPointsRepository around an ILocationsApi created by the
     * Retrofit factory.
     */
    fun provideLocationsRepository(apiFactory: RetrofitServiceFactory): LocationsRepository = ReplenishmentPointsRepository(
        apiFactory.create(ILocationsApi::class.java)
    )
}
