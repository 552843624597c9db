/*
 * Connects an events repository and a live operation stream to the EventsService interface. Paged
 * and latest event lists come from EventsRepository and are converted with eventsMapper. Live
 * updates come from getActiveOperations, which both observeChatBadge and observeEvents filter down
 * to TaskPayload items. Marking events as read triggers a chat badge refresh once the repository
 * call completes.
 */
package welrera.ru.bl.events.impl

import app.chat.di.ChatBadgeService
import app.comet.BasePayload
import app.comet.OperationSource
import app.comet.TaskPayload
import app.converter.Converter
import app.events2.EventsRepository
import events2.EventsService as EventsRepository2
import app.events3.EventDto
import app.events3.EventsDto
import app.events4.Event as Event2
import app.events4.Events
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class EventsServiceImpl(
    private val eventsRepository: EventsRepository,
    private val cometService: OperationSource,
    private val chatBadgeService: ChatBadgeService,
    private val eventsMapper: Converter<EventsDto, Events>,
    private val eventMapper: Converter<EventDto, Event2>
) : EventsRepository2 {

    override fun loadEventsPage(nextId: String): Single<Events> {
        return eventsRepository.getEventsPage(nextId)
            .map(eventsMapper::convert)
    }


    override fun loadLatestEvents(): Single<Events> {
        return eventsRepository.getEvents()
            .map(eventsMapper::convert)

    }


    override fun observeChatBadge(): Observable<TaskPayload> {
        // hasUnreadBadge lets only a TaskPayload through, so the cast on the following line cannot
        // throw.
        return cometService.getActiveOperations()
            .filter { hasUnreadBadge(it) }
            .map { it as TaskPayload }

    }

    override fun observeEvents(): Observable<Event2> {
        return cometService.getActiveOperations()
            .filter { it is TaskPayload && it.hasAccountInfo() }
            .map { (it as TaskPayload).accountInfo }
            .map(eventMapper::convert)
            
    }


    override fun markEventsRead(): Completable {
        // The refresh runs only on successful completion. On an error the badge is left as it is,
        // and the error reaches the subscriber.
        return eventsRepository.markEventsRead()
            .doOnComplete { chatBadgeService.refresh() }
    }


    /**
     * Returns false for any payload that is not a TaskPayload. A TaskPayload counts only when it
     * has both a counterparty and a title.
     */
    private fun hasUnreadBadge(q: BasePayload): Boolean {
        return if (q is TaskPayload) {
            q.hasCounterparty() && q.hasTitle()
        } else {
            false
        }
    }
    
}
