/*
 * Keeps one watcher per account URI, and each watcher replays the latest BankAccount2 to its
 * subscribers through a BehaviorSubject. A watcher loads its account once when it is created.
 * After that it reloads the account whenever clearCache asks for a refresh or the comet
 * account-event stream emits. The repository returned by getSelectedAccount reads through these
 * watchers and creates or replaces them on demand. refresh, which also runs on lifecycle ON_STOP,
 * disposes and drops every watcher, so the next request starts a new load.
 */
package welrera.ru.bl.bankaccounts.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.comet.OperationSource
import app.logging.warnThrowableMessage
import bankaccounts.BankAccountRepository
import bankaccounts.SelectedAccountHolder
import bankaccounts.di.BankAccountsRepository
import io.reactivex.Observable
import java.net.HttpURLConnection
import welrera.ru.bl.bankaccounts.impl.utils.CometEventFilter
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import ru.welrera.core.network.error.ApiError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BankAccountManagerImpl(
    private val bankAccountsRepository: BankAccountsRepository,
    cometService: OperationSource
) : SelectedAccountHolder {

    private val updatesStream = CometEventFilter(cometService).observeAccountEvents()

    /**
     * Keyed by URI, and every access goes through the synchronized methods of this class.
     */
    private val watchers = hashMapOf<String, BankAccountWatcher>()

    private fun createWatcher(uri: String): BankAccountWatcher {
        val watcher = BankAccountWatcher(uri)
        watcher.subscribe()
        return watcher
    }

    // A missing or disposed watcher, or a forced update, gets a fresh watcher
    @Synchronized
    private fun watchBankAccount(uri: String, forceRemoteUpdate: Boolean): Observable<BankAccount2> {
        if (!watchers.containsKey(uri) || watchers[uri]!!.isDisposed || forceRemoteUpdate) {
            watchers[uri]?.dispose()
            watchers[uri] = createWatcher(uri)
        }
        // Callers get the subject itself, so a late subscriber first receives the last loaded
        // account.
        return watchers[uri]!!.accountInfo
    }

    @Synchronized
    private fun refreshAccounts() {
        watchers.values.forEach { it.emitRefresh() }
    }

    @Synchronized
    override fun refresh() {
        watchers.values.forEach { it.dispose() }
        watchers.clear()
    }

    @Synchronized
    override fun selectBankAccount(bankAccountInfo: BankAccount2) {
        // Only an existing watcher is updated; if no watcher has that cacheKey, the account is
        // ignored.
        watchers[bankAccountInfo.cacheKey]?.emit(bankAccountInfo)
    }

    override fun getSelectedAccount(): BankAccountRepository =
        BankAccountSourceImpl()

    private inner class BankAccountWatcher(private val uri: String) {

        private var disposables = CompositeDisposable()

        private val accountSubject = BehaviorSubject.create<BankAccount2>()
        private val updateSubject = PublishSubject.create<Boolean>()

        val accountInfo: Observable<BankAccount2>
            get() = accountSubject

        val isDisposed: Boolean
            get() = disposables.isDisposed

        fun emitRefresh() {
            updateSubject.onNext(true)
        }

        fun subscribe() {
            disposables = CompositeDisposable()
            // Either a manual refresh or a comet event triggers a reload, and flatMap lets reloads
            // overlap instead of cancelling earlier ones.
            val updateSources = Observable.merge(updateSubject, updatesStream)

            disposables.add(updateSources
                .flatMap {
                    bankAccountsRepository.getBankAccountByUri(uri)
                        .toObservable()
                }
                // A failed reload (other than 401/403) waits for the next update instead of
                // repeating the request at once.
                .retry { error: Throwable -> error.isNonAuthError() }
                .subscribe(
                    { accountSubject.onNext(it) },
                    { warnThrowableMessage(it, "watch bank account failed") }
                )
            )
            // The initial load, which runs apart from the update stream so the subject gets a
            // value without waiting for an event.
            disposables.add(bankAccountsRepository.getBankAccountByUri(uri).subscribe(
                { accountSubject.onNext(it) },
                { error: Throwable ->
                    warnThrowableMessage(error, "watch bank account failed")
                    accountSubject.onError(error)
                    // Disposing here makes isDisposed true, so the next watchBankAccount call for
                    // this URI replaces the failed watcher.
                    disposables.dispose()
                }
            ))
        }

        fun dispose() {
            disposables.dispose()
            // Completes the subject so that current subscribers finish instead of waiting on a
            // watcher that will never emit again.
            accountSubject.onComplete()
        }

        fun emit(bankAccountInfo: BankAccount2) {
            accountSubject.onNext(bankAccountInfo)
        }
    }

    private fun Throwable.isNonAuthError(): Boolean = when(ApiError.create(this).statusCode) {
        // For 401 and 403 the retry stops, the error is logged, and this watcher no longer reloads
        // on updates.
        HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> false
        else -> true
    }

    /**
     * Holds no state of its own; every instance shares the manager's watchers.
     */
    inner class BankAccountSourceImpl : BankAccountRepository {

        override fun getBankAccountByUri2(
            uri: String,
            forceRemoteUpdate: Boolean
        ): Observable<BankAccount2> = watchBankAccount(uri, forceRemoteUpdate)

        override fun clearCache() = refreshAccounts()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopApp() = refresh()

}
