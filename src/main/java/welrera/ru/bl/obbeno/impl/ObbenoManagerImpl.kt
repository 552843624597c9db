/*
 * Keeps the current company's bank list and publishes it through a BehaviorSubject that state
 * observers read. loadBanks, loadBanksForCompany and the ON_START hook all go through
 * startWatchByCompany. It drops earlier subscriptions, reads the current company, and either loads
 * banks from the repository or builds one local entry. After a successful repository load,
 * startWatchList reloads the list whenever the operation stream emits a PlainRequest and pushes
 * each result to the subject. Every subscription goes into one CompositeDisposable, which ON_STOP
 * and each new start dispose.
 */
package welrera.ru.bl.obbeno.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import bank.Bank
import bank.Obbeno
import app.banks.ObbenoManager
import app.banks.ObbenoState
import app.comet.OperationSource
import app.comet.PlainRequest
import app.company.blocking.Company
import bank3.BankDto
import banking.ActivationStatus
import banking.ApiResultCode
import banking.BankType
import banking.StatementSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import logging.errorThrowableMessage
import logging.info
import logging.warnThrowableMessage
import welrera.ru.repository.account.CompaniesInfo
import welrera.ru.repository.banks.IBanksRepository
import welrera.ru.utils.disposeIfNotDisposed
import app.company.CompanyManager
import app.event.SettingsState
import io.reactivex.subjects.BehaviorSubject

internal class ObbenoManagerImpl(
    private val bankRepository: IBanksRepository,
    private val session: SettingsState,
    private val changeCompanyService: CompanyManager,
    cometService: OperationSource
) : ObbenoManager {
    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
     * assigned after each disposal rather than reusing this one.
     */
    private var disposables = CompositeDisposable()
    /**
     * loadBanksForCompany reassigns this, so subscribers to an earlier subject get no values
     * pushed to the new one.
     */
    private var banksSubject = createSubject()
    /**
     * Guard shared by loadBanksForCompany and completeWithError so only the caller that flips it
     * from false to true terminates the current subject.
     */
    private val isResetting = AtomicBoolean(false)

    // Emits whenever the comet stream reports a plain request, triggering a reload of the bank list
    private val cometEvents = cometService.activeOperations
        .filter { it is PlainRequest }
        .map { true }

    /**
     * StatusSource reads banksSubject on each observeState call, so it returns whichever subject
     * is current at that moment.
     */
    override fun getState(): ObbenoState = StatusSource()

    override fun loadBanks(): Single<List<Bank>> {
        return Single.create<List<Bank>> { emitter ->
            startWatchByCompany(emitter, true)
        }
    }

    override fun loadBanksForCompany(company: CompaniesInfo): Single<List<Bank>> {
        return Single.create<List<Bank>> { emitter ->
            if (isResetting.compareAndSet(false, true)) {
                // Completes the old subject so its observers finish before a new subject replaces
                // it.
                banksSubject.onComplete()
            }
            banksSubject = createSubject()
            startWatchByCompany(emitter, true)
            // The start call only subscribes to the repository load, so the flag is cleared while
            // that load may still be running.
            isResetting.set(false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Nothing is started until the session is ready, and the emitted list is ignored here
        // because connectSuccess already pushes it to the subject.
        if (session.isReady) {
            val onStartDisposable = Single.create<List<Bank>> { emitter ->
                startWatchByCompany(emitter, false)
            }.subscribe({
            }, { error ->
                warnThrowableMessage(this@ObbenoManagerImpl, error, "startWatchByCompany onStart failed")
            })
            track(onStartDisposable)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Stops the pending load and the comet watch; the subject keeps its last value for new
        // observers.
        disposables.disposeIfNotDisposed()
    }

    private fun createSubject() = BehaviorSubject.create<Obbeno>()

    private fun connectSuccess(emitter: SingleEmitter<List<Bank>>, list: List<Bank>) {
        // Publishing before onSuccess means subject observers receive the list no later than the
        // Single's caller.
        dispatchObbeno(list)
        emitter.onSuccess(list)
    }

    private fun dispatchObbeno(banks: List<Bank>) =
        banksSubject.onNext(Obbeno(banks))

    @Synchronized
    private fun startWatchByCompany(emitter: SingleEmitter<List<Bank>>, isFromChangeCompany: Boolean) {
        // Disposes the previous load and watch first, so two watch streams never run into the same
        // composite.
        disposables.disposeIfNotDisposed()
        disposables = CompositeDisposable()
        val currentCompany = changeCompanyService.getCurrentCompany()
        when {
            currentCompany == null -> {
                val error = IllegalStateException(
                    "Не найдена информация о текущей компании. IChangeCompanyService.currentCompany is null"
                )
                emitter.onError(error)
            }
            // A company with obbeno accounts takes the repository path; any other company gets one
            // locally built entry.
            currentCompany.hasObbenoAccounts ->
                innerStartWatchByCompanyWithObbeno(emitter, isFromChangeCompany)
            else ->
                emitWelreRaOnly(currentCompany, emitter)
        }
    }

    @Synchronized
    private fun innerStartWatchByCompanyWithObbeno(
        emitter: SingleEmitter<List<Bank>>,
        isFromChangeCompany: Boolean
    ) {
        val disposable = bankRepository.loadBanks()
            .map {
                it.map { dto ->
                    toBank(dto)
                }
            }.subscribe({ bank ->
                startWatchList()
                connectSuccess(emitter, bank)
            }, { error ->
                errorThrowableMessage(this@ObbenoManagerImpl, error, "ObbenoManagerImpl. innerStartWatchByCompanyWithObbeno failed")
                // For loadBanks and loadBanksForCompany the failure ends the Single and the
                // subject. From onStart it is only logged and watching still begins, so a later
                // PlainRequest can still fill the list.
                if (isFromChangeCompany) {
                    completeWithError(emitter, error)
                } else {
                    startWatchList()
                }
            })
        track(disposable)
    }

    @Synchronized
    private fun emitWelreRaOnly(currentCompany: Company, emitter: SingleEmitter<List<Bank>>) {
        val welreRa = BankType.WelreRa
        // Companies without obbeno accounts get one locally built entry with the company's
        // combined balance, no sync date and an OK status, and no repository call.
        val bank = Bank(
            welreRa.bankCode,
            welreRa.bankName,
            StatementSource.None,
            ActivationStatus.Active,
            currentCompany.combinedBalance,
            null,
            "", ApiResultCode.OK
        )
        connectSuccess(emitter, listOf(bank))
    }

    /**
     * Source, status and sync status arrive as names and are turned into enums by fromName; the
     * other fields are copied as they are.
     */
    private fun toBank(it: BankDto): Bank {
        return Bank(
            it.bankCode,
            it.bankName,
            StatementSource.fromName(it.source),
            ActivationStatus.fromName(it.status),
            it.combinedBalance,
            it.syncDate,
            it.lastSyncError,
            ApiResultCode.fromName(it.lastSyncStatus)
        )
    }

    private fun startWatchList() {
        info(this, "start watch list")
        val disposable = cometEvents
            .flatMap {
                bankRepository.loadBanks().map {
                    it.map { dto ->
                        toBank(dto)
                    }
                }.toObservable()
            }
            .retry()
            .subscribe({
                banks -> dispatchObbeno(banks)
            }, { error ->
                errorThrowableMessage(this@ObbenoManagerImpl, error, "ObbenoAccountsManager. Update list failed")
            })
        track(disposable)
    }

    private fun completeWithError(emitter: SingleEmitter<List<Bank>>, error: Throwable) {
        // Stops every tracked subscription before reporting the error, so no later reload pushes
        // into the subject.
        disposables.disposeIfNotDisposed()
        // Errors the subject only if isResetting flips from false to true here, the same guard
        // loadBanksForCompany uses.
        if (isResetting.compareAndSet(false, true)) {
            banksSubject.onError(error)
        }
        emitter.onError(error)
    }

    private fun track(disposable: Disposable): Disposable {
        // Returns the same disposable so callers can keep a handle while it is owned by the
        // composite.
        disposables.add(disposable)
        return disposable
    }

    inner class StatusSource : ObbenoState {
        override fun observeState(): Observable<Obbeno> {
            return banksSubject
        }
    }
}
