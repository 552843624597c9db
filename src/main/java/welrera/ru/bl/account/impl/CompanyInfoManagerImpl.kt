/*
 * Turns credit-line operations from the archived operation stream into company updates for
 * subscribers of observeCompany. Between onStart and onStop, a subscription keeps only
 * CreditLineInfo payloads, reloads info for the matching known companies through the company
 * service, and pushes the resulting active company into a shared PublishSubject. Each
 * observeCompany subscriber first gets the current active company, if there is one, and then
 * whatever that subject relays. Nothing reaches the subject before onStart or after onStop, and
 * the subject keeps no history.
 */
package welrera.ru.bl.account.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.comet.BasePayload
import app.comet.CreditLineInfo
import app.comet.OperationSource
import app.company.CompanyInfoManager
import app.company.CompanyInfoState
import app.company.CompanyService
import app.company.blocking.Company
import app.logging.warnThrowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class CompanyInfoManagerImpl(
        private val cometService: OperationSource,
        private val companyService: CompanyService
) : CompanyInfoManager {

    /**
     * Hub shared by the lifecycle-driven producer and every observeCompany subscriber. A
     * PublishSubject replays nothing, so subscribeCompanyChanges has to emit the current company
     * itself first.
     */
    private val changesSubject = PublishSubject.create<Company>()
    /**
     * Producer subscription, held only between onStart and onStop so that onStop can dispose it.
     */
    private var subscription: Disposable? = null

    override fun getInfoState(): CompanyInfoState {
        return CompanyInfoServiceImpl()
    }

    inner class CompanyInfoServiceImpl : CompanyInfoState {

        override fun getCompanyName(): String? = companyService.getActiveCompanyId()

        override fun observeCompany(): Observable<Company> {
            return Observable.create { emitter ->
                subscribeCompanyChanges(emitter)
            }
        }

        /**
         * The active company is emitted synchronously on subscription, before any subject events.
         * Because of setDisposable, disposing the downstream also drops this subject subscription.
         */
        private fun subscribeCompanyChanges(emitter: ObservableEmitter<Company>) {
            companyService.getActiveCompany()?.let { emitter.onNext((it)) }
            val changesSub = changesSubject.subscribe(
                    { emitter.onNext((it)) },
                    { emitter.onError(it) },
                    { emitter.onComplete() }
            )
            emitter.setDisposable(changesSub)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Producer errors are only logged. After one, the subscription ends and no further changes
        // are published until the next onStart.
        subscription = Observable
                .create { emitter: ObservableEmitter<Company> ->
                    emitCompanyChanges(emitter)
                }
                .subscribe(
                        { changesSubject.onNext(it) },
                        { warnThrowable(this, it) }
                )
    }

    /**
     * Tying the operations subscription to the emitter means that disposing the producer in onStop
     * also cancels the upstream. Errors here are logged rather than forwarded, so the error
     * handler in onStart never sees them.
     */
    private fun emitCompanyChanges(emitter: ObservableEmitter<Company>) {
        CompositeDisposable()
            .apply {
                addAll(
                    cometService.archivedOperations
                        .filterCompanyEvents()
                        .subscribe(
                            { event -> emitChange(emitter, event, extractCompanyIds(event)) },
                            { warnThrowable(this@CompanyInfoManagerImpl, it) }
                        )
                )
            }
            .let(emitter::setDisposable)
    }

    private fun Observable<BasePayload>.filterCompanyEvents(): Observable<BasePayload> =
        this.compose(CompanyChangeEventFilter.Instance::invoke)

    /**
     * A CreditLineInfo event gives one company id taken from its data, which must be non-null (!!
     * throws otherwise). Other payloads give an empty list.
     */
    private fun extractCompanyIds(event: BasePayload): List<String> =
        when (event) {
            is CreditLineInfo -> listOf(event.getData()!!.companyId)
                else -> emptyList()
        }

    /**
     * Reusable stream transformer that keeps only CreditLineInfo payloads. Instance is the shared
     * copy used by filterCompanyEvents.
     */
    private class CompanyChangeEventFilter : (Observable<BasePayload>) -> Observable<BasePayload> {

        companion object {
            val Instance = CompanyChangeEventFilter()
        }

        // Отбираем только события кредитной линии
        override fun invoke(events: Observable<BasePayload>) =
            events.filter(CompanyEventPredicate)

        private object CompanyEventPredicate : (BasePayload) -> Boolean {

            override fun invoke(event: BasePayload): Boolean = event is CreditLineInfo
        }
    }

    /**
     * Example: with known companies A and B and an event for B, only B is reloaded and then the
     * active company is emitted. An event whose id matches no known company still emits the active
     * company. A null company list emits nothing.
     */
    private fun emitChange(emitter: ObservableEmitter<Company>, event: BasePayload, companyIds: List<String>) {
        companyService.getCompaniesList()?.apply {
            filter { companyIds.contains(it.id) }.let { affectedCompanies ->
                when (event) {
                    is CreditLineInfo -> updateCompaniesFromEvent(affectedCompanies, event)
                    else -> null
                }
            }?.let { emitter.onNext(it) }
        }
    }

    /**
     * Each affected company is reloaded with the event's credit line data, and then the active
     * company is read back. The emitted value is whichever company is active, which is not
     * necessarily one that changed. A null result means nothing is emitted.
     */
    private fun updateCompaniesFromEvent(myCompaniesInEvent: List<Company>, event: CreditLineInfo): Company? {
        myCompaniesInEvent.forEach {
            companyService.loadCompanyInfo(it.id, event.getData()!!)
        }
        return companyService.getActiveCompany()
    }

    /**
     * Disposes the producer if it is still live and clears the reference, so a later onStart
     * starts a fresh one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        subscription?.apply {
            if (!isDisposed) dispose()
        }
        subscription = null
    }
}
