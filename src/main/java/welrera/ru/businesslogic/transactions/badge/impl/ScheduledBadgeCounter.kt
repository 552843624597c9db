/*
 * Emits the sum of scheduled-transaction counts over all bank accounts as a badge number. Each
 * subscription shares one account-id-to-count map across three sources. Bank-account lists refill
 * the map whole, comet events overwrite a single entry, and each change re-emits the map's total.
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

class ScheduledBadgeCounter(
    private val bankAccountsService: BankAccountsApi,
    private val cometService: OperationSource,
) : BadgeCountProvider {

    override val count: Observable<Int>
        get() = Observable.create(::buildStream)

    private fun buildStream(emitter: ObservableEmitter<Int>) {
        val composite = CompositeDisposable()
        val map = hashMapOf<String, Int>()
        // Events are dropped until an account list has filled the map, so a lone event cannot
        // produce a partial total. A null payload throws and goes to the error handler in
        // subscribeSum.
        val scheduleMaps = cometService.activeOperations
            .filter { map.isNotEmpty() }
            .filter { it is ScheduledTransactionsCountModified }
            .map { it as ScheduledTransactionsCountModified }
            .map { it.getData()!! }
            .map {
                // Example: map {a=2, b=3} and an event for a with count 5 gives {a=5, b=3}, so 8
                // is emitted.
                map[it.getBankAccountId()] = it.getCount()
                map
            }

        composite.addAll(
            subscribeSum(scheduleMaps, emitter),
            subscribeSum(toScheduleMap(bankAccountsService.observeBankAccounts().toObservable(), map), emitter),
            subscribeSum(toScheduleMap(bankAccountsService.getAllBankAccounts().toObservable(), map), emitter),
        )
        emitter.setDisposable(composite)
    }

    private fun toScheduleMap(
        source: Observable<List<BankAccount>>,
        bankAccountScheduledMap: HashMap<String, Int>
    ): Observable<HashMap<String, Int>> {
        // Clears before refilling so accounts missing from the newest list drop out of the sum; a
        // null count is stored as 0.
        return source.map { bankAccounts ->
            bankAccountScheduledMap.clear()
            bankAccounts.iterator().forEach { bankAccount ->
                bankAccountScheduledMap[bankAccount.id] = bankAccount.scheduleTransactionsCount ?: 0
            }
            return@map bankAccountScheduledMap
        }
    }

    private fun subscribeSum(source: Observable<HashMap<String, Int>>, emitter: ObservableEmitter<Int>): Disposable {
        return source.map { it.values.sum() }
            .subscribe(
                { emitter.onNext(it) },
                {
                    // Errors are logged and turned into a 0 badge instead of ending the outer
                    // emitter; the failed source emits nothing more.
                    source.warnThrowable(it)
                    emitter.onNext(0)
                },
            )
    }
}
