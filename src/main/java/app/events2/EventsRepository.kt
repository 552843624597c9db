/*
 * Contract for loading the first batch of events or the page after a given id, and for marking
 * events read, all as Rx streams.
 */
package app.events2

import app.events3.EventsDto
import io.reactivex.Completable
import io.reactivex.Single

interface EventsRepository {

    fun getEventsPage(nextId: String): Single<EventsDto>

    fun getEvents(): Single<EventsDto>

    fun markEventsRead(): Completable
}
