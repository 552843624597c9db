/*
 * Produces a stream of the total badge count across all accounts. Each subscriber gets a map from
 * account id to count, shared by its two inner subscriptions. Each account-list emission rebuilds
 * the whole map, and each push message overwrites one entry. After every change the sum of the
 * map's values is emitted.
 */
package welrera.ru.businesslogic.transactions.badge.impl

import bankaccounts.BankAccountsApi
import app.comet.ContactResponse
import app.comet.OperationSource
import app.counter.BadgeCountProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

/**
 * Подсвечивает баджем суммарное количество транзакций для списания на всех счетах:
 * берёт данные по всем счетам и обновляет их по COMET сообщениям с данными
 * (чтоб понять, какой счёт изменил состояние)
 */
class TotalOnPayBadgeSource(
    private val bankAccountsService: BankAccountsApi,
    private val cometService: OperationSource,
) : BadgeCountProvider {

    private fun ObservableEmitter<Int>.emitTotalBadge() {
        val compositeDisposable = CompositeDisposable()
        // This map belongs to one subscription only. Both streams mutate and read the same
        // instance.
        val bankAccountOnPayMap = hashMapOf<String, Int>()

        compositeDisposable.addAll(
            cometService.activeOperations
                .filter { bankAccountOnPayMap.isNotEmpty() }
                .filter { it is ContactResponse }
                .map { it as ContactResponse }
                .map { it.data }
                .map {
                    // For example, the map {a=2, b=3} plus a message for b with count 5 gives
                    // {a=2, b=5} and emits 7. An id that is not in the map is added as a new
                    // entry.
                    bankAccountOnPayMap[it.getBankAccountId()] = it.getCount()
                    bankAccountOnPayMap
                }
                .subscribeTotal(this),

            bankAccountsService.observeBankAccounts()
                .toObservable()
                .mapAccountsToMap(bankAccountOnPayMap)
                .subscribeTotal(this)
        )

        this.setDisposable(compositeDisposable)
    }

    /**
     * Clearing before refilling removes accounts that are gone from the latest list. A null count
     * is stored as 0.
     */
    private fun Observable<List<BankAccount>>.mapAccountsToMap(bankAccountOnPayMap: HashMap<String, Int>): Observable<HashMap<String, Int>> {
        return map { accounts ->
            bankAccountOnPayMap.clear()
            accounts.forEach { account ->
                bankAccountOnPayMap[account.id] = account.transactionsForPaymentsCount ?: 0
            }


            bankAccountOnPayMap
        }
    }

    private fun Observable<HashMap<String, Int>>.subscribeTotal(emitter: ObservableEmitter<Int>): Disposable {
        return map { it.values.sum() }
            .subscribe(
                { emitter.onNext(it) },
                {
                    warnThrowable(it)
                    // After logging, 0 is emitted, so a failing source resets the badge. The
                    // emitter stays open.
                    emitter.onNext(0)
                }
            )
    }

    /**
     * Each subscriber gets a fresh map and its own inner subscriptions.
     */
    override val count: Observable<Int> get() = Observable.create {
        it.emitTotalBadge()
    }
}
