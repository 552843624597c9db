/*
 * Dagger module that builds the EventsService as an EventsServiceImpl. It gets the events
 * repository, the OperationSource passed as the comet service, and the chat badge service. It also
 * gets two converters that map the events list DTO and the single event DTO into domain models.
 * The method is unscoped, so each injection creates a new service.
 */
package events2

import app.comet.OperationSource
import app.converter.Converter
import app.events2.EventsRepository
import app.events3.EventDto
import app.events3.EventsDto
import app.events4.Event as Event2
import app.events4.Events
import app.chat.di.ChatBadgeService
import dagger.Module
import dagger.Provides
import welrera.ru.bl.events.impl.EventsServiceImpl

@Module
class EventsModule {

    @Provides
    fun createEventsRepository(
        eventsRepository: EventsRepository,
        cometService: OperationSource,
        chatBadgeService: ChatBadgeService,
        eventsMapper: Converter<EventsDto, Events>,
        eventMapper: Converter<EventDto, Event2>
    ): EventsService {
        return EventsServiceImpl(
            eventsRepository = eventsRepository,
            cometService = cometService,
            eventsMapper = eventsMapper,
            eventMapper = eventMapper,
            chatBadgeService = chatBadgeService
        )
    }

}
