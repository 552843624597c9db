/*
 * Produces a stream of badge counts for the one account whose id is bankAccountId. It merges two
 * sources into one emitter: push messages of type ContactResponse for that account, and that
 * account's count from the account list. Whichever source emitted last sets the current value.
 */
package welrera.ru.businesslogic.transactions.badge.impl

import bankaccounts.BankAccountsApi
import app.comet.ContactResponse
import app.comet.OperationSource
import app.counter.BadgeCountProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import logging.warnThrowable
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

/**
 * Подсвечивает баджем количество транзакций для списания на счёте bankAccountId:
 * берёт данные этого счёта и обновляет их по COMET сообщениям с данными
 * (только тем, что относятся к этому счёту)
 */
class SingleAccountBadgeSource(
    private val bankAccountsService: BankAccountsApi,
    private val cometService: OperationSource,
    private val bankAccountId: String
) : BadgeCountProvider {

    /**
     * Both inner subscriptions go into one CompositeDisposable, which is set on the emitter.
     * Disposing the outer subscription therefore cancels both.
     */
    private fun ObservableEmitter<Int>.emitBadge() {
        val compositeDisposable = CompositeDisposable()

        compositeDisposable.addAll(
            cometService.activeOperations
                .filter { it is ContactResponse }
                .map { it as ContactResponse }
                .filter { it.data.getBankAccountId() == bankAccountId }
                .map { it.data.getCount() }
                .subscribeBalance(this),

            bankAccountsService.observeBankAccounts()
                .toObservable()
                .mapToAccountBalance()
                .subscribeBalance(this)

        )
        this.setDisposable(compositeDisposable)
    }

    /**
     * Gives 0 when the list has no account with this id or when that account's count is null.
     */
    private fun Observable<List<BankAccount>>.mapToAccountBalance() = map { accounts ->
        accounts.find { it.id == bankAccountId }?.transactionsForPaymentsCount ?: 0
    }


    /**
     * Errors are only logged. The emitter is neither completed nor failed, so the other source
     * keeps supplying values.
     */
    private fun Observable<Int>.subscribeBalance(emitter: ObservableEmitter<Int>) = subscribe(
        emitter::onNext,
        {
            warnThrowable(it)
        }
    )

    /**
     * Observable.create runs emitBadge once per subscriber, so each subscriber gets its own pair
     * of inner subscriptions.
     */
    override val count: Observable<Int> get() = Observable.create {
        it.emitBadge()
    }


}
