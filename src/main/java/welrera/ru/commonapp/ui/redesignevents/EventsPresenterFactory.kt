package welrera.ru.commonapp.ui.redesignevents

import app.analytics6.CommandListener as AnalyticsTracker
import app.provider2.ChatStateController
import bankaccounts.CardsRepository

class EventsPresenterFactory {

    fun createPresenter(
        eventsModel: EventsModel,
        analyticsTracker: AnalyticsTracker,
        chatStatePublisher: ChatStateController,
        obbenoAccountsService: CardsRepository
    ): EventsPresenter {
        return EventsPresenter(eventsModel, analyticsTracker, chatStatePublisher, obbenoAccountsService)
    }
}
