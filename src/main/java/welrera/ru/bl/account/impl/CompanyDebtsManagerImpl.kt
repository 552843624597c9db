/*
 * Loads company debt alert and debt block data, republishes them through two BehaviorSubjects, and
 * keeps them updated from matching events on the operation stream. observeDebts resets everything
 * first: it completes and replaces both subjects, drops the old event subscriptions, subscribes
 * again, then runs both loads in parallel. Load failures become default values, so the subjects
 * still get a value. DebtsStateImpl reads whichever subjects are current when its methods are
 * called.
 */
package welrera.ru.bl.account.impl

import app.comet.DebtAlertInfoChanged
import app.comet.DebtBlockInfoChanged
import app.comet.OperationSource
import app.company.CompanyDebtsManager
import app.company.CompanyDebtsState
import app.logging.warnThrowableMessage
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.company.blocking.CompanyDebtsAlert
import app.company.blocking.CompanyDebtsPopupModel
import app.company.blocking.NotificationStyle
import welrera.ru.repository.account.IDebtsApi
import app.business.PromoBannerDto

class CompanyDebtsManagerImpl(
    private val debtsApi: IDebtsApi,
    private val cometService: OperationSource,
) : CompanyDebtsManager {

    /**
     * Reassigned on every observeDebts call, so anyone holding the old instance receives
     * onComplete and no further values.
     */
    private var debtAlertSubject: BehaviorSubject<CompanyDebtsAlert?> = BehaviorSubject.create()
    private var debtBlockSubject: BehaviorSubject<CompanyDebtsPopupModel?> = BehaviorSubject.create()
    private var disposables = CompositeDisposable()

    /**
     * The subject is updated only when the returned Single is subscribed. Because onErrorReturn
     * comes first, a failed load still pushes the default alert with NotificationStyle.None.
     */
    private fun loadDebtAlert(): Single<CompanyDebtsAlert> = debtsApi.loadDebtAlertInfo()
        .map(::mapDebtAlertInfoDto)
        .onErrorReturn {
            warnThrowableMessage(it, "load debtalertinfo failed")
            CompanyDebtsAlert(NotificationStyle.None, "", "", false, 0.0)
        }
        .map {
            debtAlertSubject.onNext(it)
            it
        }

    private fun loadDebtBlock(): Single<CompanyDebtsPopupModel> = debtsApi.loadDebtBlockInfo()
        .map { CompanyDebtsPopupModel.fromDebtBlockInfoDto(it) }
        .onErrorReturn {
            warnThrowableMessage(it, "load loadDebtsPopup failed")
            CompanyDebtsPopupModel(false, 0.0, false, "", "", "")
        }
        .map {
            debtBlockSubject.onNext(it)
            it
        }

    /**
     * The boolean result is just the alert's hasStyle. The block model is loaded and published but
     * does not affect the result.
     */
    private fun zipDebts(): Single<Boolean> =
        Single.zip(loadDebtAlert(), loadDebtBlock(), { debtAlert, debtBlock -> combineDebts(debtAlert, debtBlock) })

    private fun combineDebts(debtAlert: CompanyDebtsAlert, debtBlock: CompanyDebtsPopupModel): Boolean {
        return debtAlert.hasStyle
    }

    private fun mapDebtAlertInfoDto(dto: PromoBannerDto): CompanyDebtsAlert = CompanyDebtsAlert(
        NotificationStyle.fromStyle(dto.style.orEmpty()),
        dto.getTextWithoutLink(),
        dto.getLinkText(),
        dto.isOnlyTariff,
        dto.amount,
    )

    /**
     * A null payload makes the !! throw inside map. The error handler logs it and ends that
     * subscription, so later events of that type are no longer applied.
     */
    private fun subscribeToComet() {
        val d1 = cometService.activeOperations
            .filter { it is DebtAlertInfoChanged }
            .map { it as DebtAlertInfoChanged }
            .map { mapDebtAlertInfoDto(it.promoBannerDto!!) }
            .subscribe({ debtAlertSubject.onNext(it) }, { warnThrowableMessage(it, "subscribeToComet") })
        val d2 = cometService.activeOperations
            .filter { it is DebtBlockInfoChanged }
            .map { it as DebtBlockInfoChanged }
            .map { CompanyDebtsPopupModel.fromDebtBlockInfoDto(it.getData()!!) }
            .subscribe({ debtBlockSubject.onNext(it) }, { warnThrowableMessage(it, "subscribeToComet") })
        disposables.addAll(d1, d2)
        // Hands the comet subscriptions to an emitter as its disposable
        Observable.create<Any> { it.setDisposable(disposables) }
            .subscribe({}, { warnThrowableMessage(it, "CompanyDebtsManagerImpl") })
    }

    override fun getDebtsState(): CompanyDebtsState {
        return DebtsStateImpl()
    }

    /**
     * The subjects are replaced before subscribeToComet, so new events reach the new subjects and
     * not the completed ones.
     */
    override fun observeDebts(): Single<Boolean> {
        debtAlertSubject.onComplete()
        debtAlertSubject = BehaviorSubject.create()
        debtBlockSubject.onComplete()
        debtBlockSubject = BehaviorSubject.create()
        disposables.dispose()
        disposables = CompositeDisposable()
        subscribeToComet()
        return zipDebts()
    }

    inner class DebtsStateImpl : CompanyDebtsState {
        override fun observeDebtsInfo(): Observable<CompanyDebtsAlert?> {
            return debtAlertSubject
        }

        /**
         * Emits the latest block model at once if one exists, otherwise the first one published.
         * If the subject completes empty, it emits the all-false default instead.
         */
        override fun observeDebtsList(): Single<CompanyDebtsPopupModel?> {
            return debtBlockSubject.first(CompanyDebtsPopupModel(false, 0.0, false, "", "", ""))
        }
    }
}
