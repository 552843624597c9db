/*
 * Shows a paged feed of events on an MVP screen and passes user actions through to the model. On
 * first attach it subscribes to the first page, a live event stream and an unread-count stream,
 * and it separately caches the cards awaiting activation. Loaded pages and incoming events are
 * marked read, and entries without a title are dropped before they reach the view. The next-page
 * token drives endless scrolling. Detail lookups by request id read the cached cards, so they only
 * succeed after loadEvents has delivered.
 */
package welrera.ru.commonapp.ui.redesignevents

import app.analytics5.ModalToWebEvent
import bankaccounts.CardsRepository
import app.card2.CardForActivationDto
import app.provider2.ChatStateController
import app.comet.TaskPayload as NewTalkAdded
import app.events4.Element
import app.events4.Event
import app.events4.Events
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.baseRecyclerView.EndlessScrollListener
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics6.CommandListener

@InjectViewState
class EventsPresenter(
    private val model: EventsModel,
    private val analyticsTracker: CommandListener,
    private val chatStatePublisher: ChatStateController,
    private val obbenoAccountsService: CardsRepository
) : BaseMvpPresenter<EventsView>(), EndlessScrollListener.PageLoader {

    /**
     * Cards awaiting activation, replaced as a whole by loadEvents and searched by requestId in
     * showEventDetails.
     */
    private val events = mutableListOf<CardForActivationDto>()
    private var eventFound = false
    /**
     * Token for the next page. Null means no page may be requested, either because none remains or
     * because a request is in flight.
     */
    private var lastToken: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToStreams()
    }

    private fun subscribeToStreams() {
        model.getFirstEventsPage()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoader() }
            .subscribe(::onEventsLoad, ::onError)
            .addDestroyableAlt()

        model.getEventsStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNewEvent, ::onError)
            .addDestroyableAlt()

        model.getUnreadCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNewTask, ::onError)
            .addDestroyableAlt()

        loadEvents()
    }

    private fun loadEvents() {
        obbenoAccountsService.observeCardsForActivation()
            .firstOrError()
            .applySingleSchedulers()
            .subscribe(
                {
                    // Clearing first makes the cache mirror the latest snapshot instead of piling
                    // up duplicates.
                    events.clear()
                    events.addAll(it)
                },
                { viewState.showErrorMessage(ApiError.create(it).userFriendlyMessage) })
            .addDestroyableAlt()
    }

    private fun onError(e: Throwable) {
        viewState.hideLoader()
        warnThrowable(e)
    }

    private fun onEventsLoad(events: Events) {
        viewState.hideLoader()
        // Errors from marking everything read are swallowed, so the visible task is only reset on
        // success.
        model.markAllEventsRead()
            .subscribe(
                { chatStatePublisher.setVisibleTask(ZERO_GUID) },
                { }
            )
            .addDestroyableAlt()
        // A null nextId here stops further paging.
        lastToken = events.nextId

        // Every element is marked read before the title filter runs. For example, three elements
        // with one untitled mark three as read but show two.
        events.elements
            .map { element ->
                model.markEventRead(element.event)
                element
            }
            .filter { it.event.title != null }
            .let(viewState::showEvents)
    }

    /**
     * A live event follows the same rule: it is always marked read but shown only if it has a
     * title.
     */
    private fun onNewEvent(event: Event) {
        Element(event, null)
            .also { model.markEventRead(event) }
            .takeIf { event.title != null }
            ?.let(viewState::showEvent)
    }

    /**
     * Missing payload data turns both ids into empty strings.
     */
    private fun onNewTask(command: NewTalkAdded) {
        viewState.showMessage(
            command.data?.eventId.orEmpty(),
            command.data?.taskThemeId.orEmpty(),
        )
    }

    fun createEventAction(event: Event, iEventsHandler: EventsHandler, token: String?): (() -> Unit)? {
        return model.handleEvent(event, iEventsHandler, token)
    }

    fun loadByToken(token: String) {
        model.loadAccountData(token)
            .subscribe({ }, ::onError)
            .addDestroyableAlt()
    }

    fun loadDepositStatement(bankAccountId: String) {
        model.loadOpenDepositStatement2(bankAccountId)
            .subscribe(
                { viewState.showFile(it.content, it.name) },
                ::onError
            )
            .addDestroyableAlt()
    }

    fun loadInquiry(inquiryId: String) {
        model.loadBankAccountInquiry2(inquiryId)
            .subscribe(
                { viewState.showFile(it.content, it.name) },
                ::onError
            )
            .addDestroyableAlt()
    }

    override fun loadNextPage() {
        // Together with the reset below, this guard keeps repeated scroll callbacks from firing
        // duplicate requests. doOnSuccess restores the token before results are delivered. On
        // error the token stays null, so paging stops.
        val lastToken = lastToken ?: return
        model.loadEventsPage(lastToken)
            .doOnSuccess { this.lastToken = it.nextId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onEventsLoad, ::onError)
            .addDestroyableAlt()
        this.lastToken = null
    }

    fun showEventDetails(eventId: String) {
        // An unknown id, or an empty cache, shows an error with a null message.
        eventFound = events.any { it.requestId == eventId }
        if (eventFound) {
            val event = events.firstOrNull { it.requestId == eventId }
            viewState.showConfirmation(
                eventId,
                event?.paymentNetwork.orEmpty(),
                event?.isVirtual ?: true
            )
        } else {
            viewState.showErrorMessage(null)
        }
    }

    fun loadBankAccountEvent(bankAccountId: String) {
        model.loadCloseDepositStatement2(bankAccountId)
            .subscribe(
                { viewState.showFile(it.content, it.name) },
                ::onError
            )
            .addDestroyableAlt()
    }

    fun dismissToken(token: String) {
        model.unsubscribeNotifications(token)
            .subscribe(
                { },
                ::onError
            )
            .addDetachable()
    }

    override fun detachView(view: EventsView) {
        // The visible task is cleared before the base class detaches the view.
        chatStatePublisher.clearVisibleTask()
        super.detachView(view)
    }

    fun trackLayerEvent(eventType: String?, result: ModalToWebEvent.ModalResult) {
        // A null event type means nothing is tracked.
        if (eventType != null) {
            ModalToWebEvent(ModalToWebEvent.ModalOpenSource.EVENTS_LAYER, eventType, result)
                .also(analyticsTracker::track)
        }
    }

    companion object {
        private const val ZERO_GUID = "00000000-0000-0000-0000-000000000000"
    }
}
