/*
 * Keeps the company's bank accounts, cards awaiting activation and current account as replayable
 * Rx streams, loading them from BankAccountsRepository and reloading on refresh requests or on
 * events filtered from the operation source. onAppStart and each subscription to getAccountsState
 * both run startWatchByCompany, which replaces the shared CompositeDisposable and, once the first
 * load finishes or fails, starts the list and current-account watchers inside it. getAccountsState
 * also replaces the three subjects, so observers must ask BankAccountsGateway again to see new
 * data. onAppStop disposes the watchers, and isCompleted makes sure each set of subjects is ended
 * only once.
 */
package welrera.ru.bl.bankaccounts.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.card2.CardForActivationDto
import app.card2.CardStatus
import app.comet.OperationSource
import app.event.SettingsState
import app.formatting.PreferencesStorage
import app.logging.errorThrowableMessage
import app.logging.info
import app.logging.warnThrowableMessage
import banking.Bank
import bankaccounts.BankAccountsController
import bankaccounts.CardsRepository
import bankaccounts.di.BankAccountsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import welrera.ru.bl.bankaccounts.impl.utils.CometEventFilter
import welrera.ru.repository.account.AccountInfo
import welrera.ru.repository.bankaccounts.datamodel.AccountHolder
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccountsDto
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.purpose.PaymentTypesSource
import payment.reason.PaymentReasonCatalog
import ru.welrera.core.network.error.ApiError
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ObbenoAccountsManagerImpl(
    private val bankAccountsRepository: BankAccountsRepository,
    private val session: SettingsState,
    cometService: OperationSource,
    private val sharedPreferencesUtils: PreferencesStorage,
    private val currenciesHolder: CurrencyRepository,
    private val typesOfPaymentsService: PaymentTypesSource,
    private val typesOfPaymentsHolder: PaymentReasonCatalog,
    private val accountsHolder: AccountHolder
) : BankAccountsController {

    /**
     * Each holds the latest one-shot load and is disposed before a new load starts, so at most one
     * of each kind runs at a time.
     */
    private var currenciesDisposable: Disposable? = null
    private var paymentSettingsDisposable: Disposable? = null


    /**
     * A var because getAccountsState swaps in a new subject; gateway methods read the field when
     * called, so earlier observers stay on the old, completed subject.
     */
    private var bankAccountsSubject: BehaviorSubject<List<BankAccount>> =
        BehaviorSubject.create<List<BankAccount>>()

    private var cardsSubject: BehaviorSubject<List<CardForActivationDto>> =
        BehaviorSubject.create<List<CardForActivationDto>>()

    /**
     * Recreated in startWatchByCompany, since a disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    private var watchDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * A true value here (from clearCache) feeds both watchTriggers and accountTriggers.
     */
    private val refreshSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val watchTriggers: Observable<Boolean> = Observable.merge(
        refreshSubject,
        CometEventFilter(cometService).observeAccountEvents()
    )

    /**
     * Set by whichever of getAccountsState or failWatchEmitter ends the current subjects first, so
     * onComplete and onError are never both sent; reset once a new watch has been started.
     */
    private val isCompleted: AtomicBoolean = AtomicBoolean(false)

    private val accountTriggers: Observable<Boolean> = Observable.merge(
        refreshSubject,
        CometEventFilter(cometService).observeSpecificEvents()
    )

    private val updateSubject = PublishSubject.create<Boolean>()

    var currentAccountSubject = BehaviorSubject.create<AccountInfo>()
        private set

    private fun startWatchList() {
        info(message = "start watch list")
        val watchDisposable = watchTriggers
            .flatMap {
                bankAccountsRepository
                    .getBankAccounts()
                    .toObservable()
            }
            // A failed reload (other than 401/403) waits for the next trigger instead of
            // repeating the request at once.
            .retry { t ->
                val code = ApiError.from(t).statusCode
                // A 500 gives true, so the chain resubscribes to the triggers; a 401 or 403 gives
                // false, the error is logged and the list stops updating until startWatchByCompany
                // runs again.
                code != 401 && code != 403
            }
            .subscribe({
                dispatchBankAccounts(it)
            }, {
                errorThrowableMessage(
                    it,
                    "ObbenoAccountsManager. Update list failed"
                )
            })
        // Tracked so onAppStop and the next startWatchByCompany dispose it.
        watchDisposable.track()
    }

    /**
     * Reads the field at call time, so a disposable is added to whichever composite is current
     * after a swap.
     */
    private fun Disposable.track(): Disposable {
        this@ObbenoAccountsManagerImpl.watchDisposable.add(this)
        return this
    }

    /**
     * Stops all watchers, sends the error to the subjects unless they were already ended, then
     * fails the Single.
     */
    private fun SingleEmitter<BankAccountsDto>.failWatchEmitter(error: Throwable) {
        watchDisposable.disposeIfNotDisposed()
        if (isCompleted.compareAndSet(false, true)) {
            bankAccountsSubject.onError(error)
            cardsSubject.onError(error)
        }
        onError(error)
    }

    /**
     * When accountsHolder has no cached account nothing is sent, so observers wait for
     * watchCurrentAccount.
     */
    private fun emitCurrentAccount() {
        accountsHolder.account?.let {
            currentAccountSubject.onNext(it)
        }
    }

    private fun SingleEmitter<BankAccountsDto>.dispatchToSingle(it: BankAccountsDto) {
        dispatchBankAccounts(it)
        onSuccess(it)
    }

    /**
     * Both lists must be non-null; the `!!` throws otherwise.
     */
    private fun dispatchBankAccounts(it: BankAccountsDto) {
        bankAccountsSubject.onNext(it.getBankAccounts()!!)
        cardsSubject.onNext(it.getCardsForActivation()!!)
    }

    /**
     * Runs under the manager's lock, so two callers cannot interleave the composite swap and
     * setup.
     */
    @Synchronized
    private fun SingleEmitter<BankAccountsDto>.startWatchByCompany(
        isFromChangeCompany: Boolean
    ) {
        watchDisposable.disposeIfNotDisposed()
        watchDisposable = CompositeDisposable()

        info(message = "startWatchByCompany")
        // Non-auth errors are retried endlessly only for getAccountsState (true); from onAppStart
        // (false) the first error goes straight to the error handler.
        val disposable = bankAccountsRepository.getBankAccounts().retry { volleyError ->
            val code = ApiError.from(volleyError).statusCode
            if (code != 401 && code != 403) {
                isFromChangeCompany
            } else {
                return@retry false
            }
        }.subscribe({
            // The flag is saved before any stream is updated, so readers of the preference see it
            // by the time observers get the list.
            val hasForeignAccount = it.getBankAccounts()!!.any { it.isForeignCurrency }

            sharedPreferencesUtils.putBoolean("have_foreign_accounts", hasForeignAccount)

            // Watchers start before dispatch, so a trigger arriving right after the first list is
            // not lost.
            startWatchList()
            emitCurrentAccount()
            watchCurrentAccount()
            dispatchToSingle(it)
        }, {
            errorThrowableMessage(
                it,
                "ObbenoAccountsManager. StartWatchByCompany failed"
            )

            // getAccountsState callers get the error; on app start the watchers still start so a
            // later trigger can load the list.
            if (isFromChangeCompany) {
                failWatchEmitter(it)
            } else {
                startWatchList()
                emitCurrentAccount()
                watchCurrentAccount()
            }
        })
        // Disposing the Single's subscriber then cancels the request.
        setDisposable(disposable.track())
    }

    /**
     * Failure is only logged and currenciesHolder keeps its previous value.
     */
    private fun watchCurrencies() {
        currenciesDisposable.disposeIfNotDisposed()
        currenciesDisposable = bankAccountsRepository.getAccountList()
            .applySingleSchedulers()
            .subscribe({
                currenciesHolder.setCurrencies(it)
            }, {
                errorThrowableMessage(it, "Currencies don't load")
            })
    }

    private fun watchFieldSettings() {
        paymentSettingsDisposable.disposeIfNotDisposed()
        // Request errors become an empty list, which still replaces the reasons; only a 30-second
        // timeout reaches the error handler and leaves the holder unchanged.
        paymentSettingsDisposable = typesOfPaymentsService
            .getTypes()
            .applySingleSchedulers()
            .onErrorReturn { listOf() }
            .timeout(30L, TimeUnit.SECONDS)
            .subscribe({
                typesOfPaymentsHolder.setReasons(it)
            }, {
                errorThrowableMessage(it, "Field settings payment don't load")
            })
    }

    /**
     * Инициировать обновление списка
     */
    private fun emitRefresh() {
        refreshSubject.onNext(true)
    }

    /**
     * Each trigger re-reads the accounts; the result is cached in accountsHolder so
     * emitCurrentAccount can replay it after a restart. There is no retry, so an error ends this
     * watcher until startWatchByCompany runs again.
     */
    private fun watchCurrentAccount() {
        val disposable = accountTriggers
            .flatMap { bankAccountsRepository.observeAccounts() }
            .subscribe({
                accountsHolder.account = it
                currentAccountSubject.onNext(it)
            }, {
                errorThrowableMessage(
                    it,
                    "ObbenoAccountsManager. Update accounts failed"
                )
            })
        disposable.track()
    }

    /**
     * A new gateway each time, but as an inner class it reads the manager's current subjects, so
     * all gateways share the same data.
     */
    override fun getCardsRepository(): CardsRepository =
        BankAccountsGateway()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        // Nothing is loaded until the session is ready; the Single's result is ignored and the
        // subscription is tracked in the composite startWatchByCompany has just created.
        if (session.isReady) {
            Single.create<BankAccountsDto> {
                it.startWatchByCompany(false)
            }.subscribe(
                {
                    /* No op */
                },
                {
                    warnThrowableMessage(
                        it, "startWatchByCompany onStart failed"
                    )
                }
            ).track()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        info(message = "Stop")
        // The subjects keep their last values, so observers see stale lists until the next start.
        watchDisposable.disposeIfNotDisposed()
        currenciesDisposable.disposeIfNotDisposed()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAccountsState(): Single<BankAccountsDto?>? {
            // These loads start when getAccountsState is called, while accounts load only when the
            // returned Single is subscribed.
            watchCurrencies()
            watchFieldSettings()

            return Single.create<BankAccountsDto> {
                if (isCompleted.compareAndSet(false, true)) {
                    bankAccountsSubject.onComplete()
                    cardsSubject.onComplete()
                }

                // Old observers have received onComplete above; each new subscription gets fresh,
                // empty subjects.
                bankAccountsSubject = BehaviorSubject.create()
                cardsSubject = BehaviorSubject.create()
                currentAccountSubject = BehaviorSubject.create()

                it.startWatchByCompany(true)
                // Reset right after the watch starts, so the next subscription can end this set of
                // subjects.
                isCompleted.set(false)
            } as Single<BankAccountsDto?>
        }

    inner class BankAccountsGateway : CardsRepository {

        override fun clearCache() {
            emitRefresh()
        }

        override fun observeCardsForActivation(
            bankCode: String?
        ): Observable<List<CardForActivationDto>> = cardsSubject
            .map {
                // The bank code check does not look at the card: null or the WelreRa code keeps
                // every card, any other code gives an empty list. The cards that remain have
                // isHeadOfCompany set in place on the objects the subject holds.
                it
                    .asSequence()
                    .filter { account: CardForActivationDto ->
                        bankCode == null || bankCode == Bank.WelreRa.bankCode
                    }
                    .filter(SupportedTypeFilter)
                    .onEach { it.isHeadOfCompany = session.isVisible }
                    .toList()
            }

        @Suppress("UNCHECKED_CAST")
        override fun getMireLix(): Observable<AccountInfo?> {
            // Returns the subject current at call time; a later getAccountsState leaves this
            // observer on the completed one.
            return currentAccountSubject as Observable<AccountInfo?>
        }

        /**
         * Unfiltered, unlike observeCards.
         */
        override fun getCards(): Observable<List<BankAccount>> =
            bankAccountsSubject

        override fun observeCards(): Observable<List<BankAccount>> {
            return bankAccountsSubject
                .map(AccountFilterChain)
        }
    }

    companion object {

        /**
         * SupportedTypeFilter keeps only cards in one of these seven statuses.
         */
        private val pendingStatuses = listOf(
            CardStatus.WAITING_SEND,
            CardStatus.ACTIVATION_WAITING,
            CardStatus.ACTIVATION_PROCESS,
            CardStatus.ACTIVATION_ERROR,
            CardStatus.PREPARING,
            CardStatus.ON_CONFIRMATION,
            CardStatus.EXISTS
        )

        /**
         * Keeps accounts whose isNotClosed is true.
         */
        private object ActiveAccountFilter : Function1<BankAccount, Boolean> {
            override fun invoke(bankAccount: BankAccount): Boolean {
                return bankAccount.isNotClosed
            }
        }

        /**
         * Drops transit accounts.
         */
        private object NotClosedAccountFilter : Function1<BankAccount, Boolean> {
            override fun invoke(bankAccount: BankAccount): Boolean {
                return !bankAccount.isTransitAccount()
            }
        }

        /**
         * Drops overdraft accounts.
         */
        private object NotBlockedAccountFilter : Function1<BankAccount, Boolean> {
            override fun invoke(bankAccount: BankAccount): Boolean {
                return !bankAccount.isOverdraft()
            }
        }

        /**
         * Drops special accounts.
         */
        private object NotArchivedAccountFilter : Function1<BankAccount, Boolean> {
            override fun invoke(bankAccount: BankAccount): Boolean {
                return !bankAccount.isSpecialAccount
            }
        }

        private object SupportedTypeFilter : Function1<CardForActivationDto, Boolean> {
            override fun invoke(it: CardForActivationDto): Boolean {
                return pendingStatuses.contains(it.getCardStatus())
            }
        }

        /**
         * An account is kept only if all four checks pass; the sequence stops at the first failing
         * check, so a transit account is never tested for overdraft.
         */
        private object AccountFilterChain : Function1<List<BankAccount>, List<BankAccount>> {
            override fun invoke(it: List<BankAccount>): List<BankAccount> {
                return it
                    .asSequence()
                    .filter(ActiveAccountFilter)
                    .filter(NotClosedAccountFilter)
                    .filter(NotBlockedAccountFilter)
                    .filter(NotArchivedAccountFilter)
                    .toList()
            }
        }
    }
}
