/*
 * Decides where the two transaction badge counts come from, based on the pager context. Each call
 * builds a new source or counter object and returns its count stream.
 */
package welrera.ru.commonapp.ui.transactionspager.shared

import app.injection.account.BankAccountFilter
import app.injection.account.PagerContext
import bankaccounts.BankAccountsApi
import app.comet.OperationSource
import io.reactivex.Observable
import welrera.ru.businesslogic.transactions.badge.impl.ScheduledBadgeCounter
import welrera.ru.businesslogic.transactions.badge.impl.SingleAccountBadgeCounter
import welrera.ru.businesslogic.transactions.badge.impl.SingleAccountBadgeSource
import welrera.ru.businesslogic.transactions.badge.impl.TotalOnPayBadgeSource

/**
 * A BankAccountFilter context narrows both badges to that account id. Any other context, including
 * a obdator filter, uses the sources that take no account id.
 */
class TransactionsBadgeProvider(
        private val pagerContext: PagerContext,
        private val bankAccountsService: BankAccountsApi,
        private val cometService: OperationSource
) {

    /**
     * Each call builds a new source. The account id, when there is one, is read at that moment.
     */
    fun accountBadgeCount(): Observable<Int> {
        return when (pagerContext) {
            is BankAccountFilter -> {
                // The smart cast works because pagerContext is a private val. It cannot change
                // between the type check and getBankAccountId().
                SingleAccountBadgeSource(bankAccountsService, cometService, pagerContext.getBankAccountId())
            }
            else -> {
                TotalOnPayBadgeSource(bankAccountsService, cometService)
            }
        }.count
    }

    /**
     * Same choice as accountBadgeCount, but it uses counter classes. An account context uses
     * SingleAccountBadgeCounter, and any other context uses ScheduledBadgeCounter.
     */
    fun obdatorBadgeCount(): Observable<Int> {
        return when (pagerContext) {
            is BankAccountFilter -> {
                SingleAccountBadgeCounter(bankAccountsService, cometService, pagerContext.getBankAccountId())
            }
            else -> {
                ScheduledBadgeCounter(bankAccountsService, cometService)
            }
        }.count
    }
}
