package welrera.ru.commonapp.ui.redesignevents

import events2.EventsService
import app.events4.Event as Event2
import app.events4.Events
import app.network2.ApiRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.scheduling.Schedulers
import app.comet.TaskPayload
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.CompanyStatus
import welrera.ru.commonapp.dataModel.PdfFile
import welrera.ru.commonapp.utils.EventMessageFormatter

class EventsModel(
    private val service: ApiRepository,
    private val eventsInteractor: EventsService,
    private val builderNews: EventMessageFormatter,
    private val accountContext: AccountState
) {

    fun loadAccountData(token: String): Observable<CompanyStatus> {
        return service.acceptInvitation(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getEventsStream(): Observable<Event2> {
        return eventsInteractor.observeEvents()
    }

    fun getUnreadCount(): Observable<TaskPayload> {
        return eventsInteractor.observeChatBadge()
    }

    fun loadOpenDepositStatement2(bankAccountId: String): Single<PdfFile> {
        return service.loadOpenDepositStatement(bankAccountId)
    }

    fun loadCloseDepositStatement2(bankAccountId: String): Single<PdfFile> {
        return service.loadCloseDepositStatement(bankAccountId)
    }

    fun loadBankAccountInquiry2(inquiryId: String): Single<PdfFile> {
        return service.loadBankAccountInquiry(inquiryId)
    }

    fun loadEventsPage(nextId: String): Single<Events> {
        return eventsInteractor.loadEventsPage(nextId)
    }

    fun getFirstEventsPage(): Single<Events> {
        return eventsInteractor.loadLatestEvents()
    }

    fun markEventRead(event: Event2): Event2 {
        builderNews.render(event)
        return event
    }

    fun unsubscribeNotifications(token: String): Completable {
        return service.rejectInvitation(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun handleEvent(event: Event2, eventsHandler: EventsHandler, actionId: String?): (() -> Unit)? {
        return builderNews.createEventAction(event, eventsHandler, actionId)
    }

    fun markAllEventsRead(): Completable {
        return eventsInteractor.markEventsRead()
    }
}
