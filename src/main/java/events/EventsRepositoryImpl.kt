/*
 * Implements EventsRepository by passing each call straight to IEventsApi, with no caching or
 * mapping.
 */
package events

import app.events2.EventsRepository
import app.events3.EventsDto
import io.reactivex.Single
import welrera.ru.repository.events.IEventsApi

class EventsRepositoryImpl(
        private val iEventsApi: IEventsApi
) : EventsRepository {
    override fun getEventsPage(nextId: String): Single<EventsDto> = iEventsApi.getNextEvents(nextId)
    /**
     * The first page sends a query map with event-type filter "None" and page size "20"; later
     * pages go through getEventsPage with the next id.
     */
    override fun getEvents() = iEventsApi.getEvents(mutableMapOf<String, String>(
            "model.FilterBy.EventType" to "None"
    ).apply { put("model.PageSize", "20") })

    override fun markEventsRead() = iEventsApi.markEventsRead()
}
