/*
 * Declares the events contract: ongoing streams of events and chat badge payloads, a Completable
 * that marks events read, and one-shot loads of the latest events or of the page at a given next
 * id.
 */
package events2

import app.comet.TaskPayload
import app.events4.Event as Event2
import app.events4.Events
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface EventsService {

    fun observeEvents(): Observable<Event2>

    fun observeChatBadge(): Observable<TaskPayload>

    fun markEventsRead(): Completable

    fun loadLatestEvents(): Single<Events>

    fun loadEventsPage(nextId: String): Single<Events>

}
