/*
 * Builds an EventsRepository by asking the given RetrofitServiceFactory for an IEventsApi service
 * and wrapping it in EventsRepositoryImpl. Each call makes a new repository.
 */
package app.events2

import app.network.RetrofitServiceFactory
import events.EventsRepositoryImpl
import welrera.ru.repository.events.IEventsApi

class EventsRepositoryFactory {

    fun createEventsRepository(myWelreraApiFactory: RetrofitServiceFactory): EventsRepository {
        return EventsRepositoryImpl(myWelreraApiFactory.createService(IEventsApi::class.java))
    }

}
