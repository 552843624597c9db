/*
 * Holds the preferred account id and bank code, and passes them with the per-call interactor,
 * tracker and account state into each new TransactionsFilterPresenter.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter

import app.analytics6.CommandListener
import welrera.ru.commonapp.logic.AccountState
import app.transactions.filter.TransactionsFilterView as TransactionsFilterInteractor

class PresenterFactory(
        private val preferredBankAccountId: String?,
        private val bankCode: String?) {
    /**
     * Each call builds a fresh presenter, and nothing is cached.
     */
    fun providePresenter(
            transactionsFilterInteractor: TransactionsFilterInteractor,
            analyticsTracker: CommandListener,
            accountContext: AccountState) =
            TransactionsFilterPresenter(transactionsFilterInteractor, analyticsTracker, preferredBankAccountId, bankCode, accountContext)
}
