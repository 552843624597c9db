/*
 * Creates the OffersApi service through the Retrofit factory and wraps it in the internal
 * repository.
 */
package offers.cashback

import app.network.RetrofitServiceFactory
import welrera.ru.repository.offers.api.OffersApi

class CashbackRepositoryFactory {

    fun createCashbackRepository(apiFactory: RetrofitServiceFactory): CashbackRepository {
        return CashbackRepositoryImpl(apiFactory.create(OffersApi::class.java))
    }
}
