/*
 * Builds a BadgeRepository by asking the given Retrofit service factory for an IBadgeApi client
 * and passing it to BadgeRepositoryImpl.
 */
package app.di.network

import app.badge2.BadgeRepositoryImpl
import app.network.RetrofitServiceFactory
import welrera.ru.repository.badge.IBadgeApi

class BadgeRepositoryFactory {
    fun createBadgeRepository(
            apiFactory: RetrofitServiceFactory
    ): BadgeRepository {
        return BadgeRepositoryImpl(
                api = apiFactory.create(IBadgeApi::class.java)
        )
    }
}
