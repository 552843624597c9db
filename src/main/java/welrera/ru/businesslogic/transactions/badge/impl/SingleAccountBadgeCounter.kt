/*
 * Emits the scheduled-transaction count of the single account bankAccountId as a badge number.
 * Comet events for that account emit directly, and so do account lists from observeBankAccounts
 * and getAllBankAccounts, so the newest value from any source wins. Disposing the subscriber
 * disposes all three inner subscriptions.
 */
package welrera.ru.businesslogic.transactions.badge.impl

import app.comet.OperationSource
import app.comet.ScheduledTransactionsCountModified
import app.counter.BadgeCountProvider
import logging.warnThrowable
import bankaccounts.BankAccountsApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

class SingleAccountBadgeCounter(
    private val bankAccountsService: BankAccountsApi,
    private val cometService: OperationSource,
    private val bankAccountId: String,
) : BadgeCountProvider {

    override val count: Observable<Int>
        get() = Observable.create(::buildStream)

    private fun buildStream(emitter: ObservableEmitter<Int>) {
        val composite = CompositeDisposable()
        // Events for other accounts are skipped; a null payload throws and ends this source
        // through the logging error handler.
        val counts = cometService.activeOperations
            .filter { it is ScheduledTransactionsCountModified }
            .map { it as ScheduledTransactionsCountModified }
            .filter { it.getData()!!.getBankAccountId() == bankAccountId }
            .map { it.getData()!!.getCount() }

        composite.addAll(
            subscribeCount(counts, emitter),
            subscribeCount(mapToCount(bankAccountsService.observeBankAccounts().toObservable()), emitter),
            subscribeCount(mapToCount(bankAccountsService.getAllBankAccounts().toObservable()), emitter)
        )
        emitter.setDisposable(composite)
    }

    private fun mapToCount(source: Observable<List<BankAccount>>): Observable<Int> {
        // If the account is absent from the list or its count is null, 0 is emitted.
        return source.map { list ->
            list.firstOrNull { it.id == bankAccountId }?.scheduleTransactionsCount ?: 0
        }
    }

    private fun subscribeCount(source: Observable<Int>, emitter: ObservableEmitter<Int>): Disposable {
        // Errors are only logged; nothing is emitted and the outer emitter stays open.
        return source.subscribe(
            { emitter.onNext(it) },
            { source.warnThrowable(it) },
        )
    }
}
